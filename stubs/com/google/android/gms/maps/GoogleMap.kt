// Stands in for Google Maps' GoogleMap: keeps camera, padding, markers, listeners and the info window adapter it is
// given and draws nothing. A camera move ends at once and reports the camera idle, and so does the first camera
// position once the map has loaded (on the main looper); showing a marker's info window asks the adapter for its
// view, as a map does.
package com.google.android.gms.maps

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap {
    var cameraTarget: LatLng? = null
        private set
    var cameraZoom = 2f
        private set
    val padding = Rect()
    private val markerList = mutableListOf<Marker>()
    val markers: List<Marker>
        get() = markerList

    var cameraIdleListener: OnCameraIdleListener? = null
        private set
    var markerClickListener: OnMarkerClickListener? = null
        private set
    var infoWindowClickListener: OnInfoWindowClickListener? = null
        private set
    var infoWindowAdapter: InfoWindowAdapter? = null
        private set

    /** The marker whose info window is shown, and the view the adapter gave for it. */
    var infoWindowMarker: Marker? = null
        private set
    var infoWindow: View? = null
        private set
    private var renderingInfoWindow = false
    private var loaded = false

    fun moveCamera(update: CameraUpdate) {
        cameraTarget = update.target
        update.zoom?.let { cameraZoom = it }
        cameraIdleListener?.onCameraIdle()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) = padding.set(left, top, right, bottom)

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
        if (!loaded) {
            loaded = true
            Handler(Looper.getMainLooper()).post { cameraIdleListener?.onCameraIdle() }
        }
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        infoWindowClickListener = listener
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also { markerList.add(it) }

    internal fun removeMarker(marker: Marker) {
        marker.hideInfoWindow()
        markerList.remove(marker)
    }

    internal fun showInfoWindow(marker: Marker?) {
        infoWindowMarker = marker
        // A show asked for while the adapter builds the window (e.g. by an image loaded from cache) keeps that window.
        if (renderingInfoWindow) return
        renderingInfoWindow = true
        try {
            infoWindow = marker?.let { infoWindowAdapter?.getInfoWindow(it) ?: infoWindowAdapter?.getInfoContents(it) }
        } finally {
            renderingInfoWindow = false
        }
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }
}
