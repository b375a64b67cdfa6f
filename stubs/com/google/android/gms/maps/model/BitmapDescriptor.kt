// Stands in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory: a marker icon, kept as its drawable id.
package com.google.android.gms.maps.model

class BitmapDescriptor(val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(resourceId)
}
