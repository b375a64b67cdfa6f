// Stands in for Google Maps' LatLng (com.google.android.gms.maps.model): a latitude/longitude pair.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
