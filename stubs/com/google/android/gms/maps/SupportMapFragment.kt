// Stands in for Google Maps' SupportMapFragment: an empty view that hands its GoogleMap stand-in to getMapAsync at once.
// As with a real map view, each new view of the fragment comes with a new map.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {
    private var map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        map = GoogleMap()
        return FrameLayout(inflater.context)
    }

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)
}
