// Stands in for maps-utils' MarkerManager: groups a GoogleMap's markers into collections, each with its own info
// window adapter and info window click listener, and routes the map's info window calls to the marker's collection.
package com.google.maps.android.collections

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MarkerManager(private val map: GoogleMap) : GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {
    private val collections = mutableListOf<Collection>()

    init {
        // Only the info window click listener is set on the map here, unlike maps-utils, which
        // also sets the manager as the map's info window adapter and marker click listener.
        map.setOnInfoWindowClickListener(this)
    }

    fun newCollection(): Collection = Collection().also { collections.add(it) }

    private fun collectionOf(marker: Marker) = collections.firstOrNull { marker in it.markers }

    override fun getInfoWindow(marker: Marker): View? = collectionOf(marker)?.infoWindowAdapter?.getInfoWindow(marker)

    override fun getInfoContents(marker: Marker): View? = collectionOf(marker)?.infoWindowAdapter?.getInfoContents(marker)

    override fun onInfoWindowClick(marker: Marker) {
        collectionOf(marker)?.infoWindowClickListener?.onInfoWindowClick(marker)
    }

    inner class Collection {
        private val ownMarkers = mutableListOf<Marker>()
        val markers: List<Marker>
            get() = ownMarkers.toList()
        internal var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
        internal var infoWindowClickListener: GoogleMap.OnInfoWindowClickListener? = null

        fun addMarker(options: MarkerOptions): Marker = map.addMarker(options).also { ownMarkers.add(it) }

        fun remove(marker: Marker) {
            if (ownMarkers.remove(marker)) marker.remove()
        }

        fun clear() = markers.forEach { remove(it) }

        fun setInfoWindowAdapter(adapter: GoogleMap.InfoWindowAdapter?) {
            infoWindowAdapter = adapter
        }

        fun setOnInfoWindowClickListener(listener: GoogleMap.OnInfoWindowClickListener?) {
            infoWindowClickListener = listener
        }
    }
}
