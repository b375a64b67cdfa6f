// Stands in for Google Maps' Marker: a marker added to a GoogleMap stand-in, with its tag and info window state.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    val position: LatLng = options.position ?: throw IllegalArgumentException("no position given")
    val title: String? = options.title
    val snippet: String? = options.snippet
    val icon: BitmapDescriptor? = options.icon
    var tag: Any? = null

    val isInfoWindowShown: Boolean
        get() = map.infoWindowMarker === this

    fun showInfoWindow() = map.showInfoWindow(this)

    fun hideInfoWindow() {
        if (isInfoWindowShown) map.showInfoWindow(null)
    }

    fun remove() = map.removeMarker(this)
}
