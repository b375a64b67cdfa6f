// Stands in for maps-utils' ClusterManager: holds the items, has its renderer show them as markers on cluster() and
// when the camera goes idle, and passes a tap on an item's marker to the item click listener.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.view.ClusterRenderer
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.collections.MarkerManager

open class ClusterManager<T : ClusterItem>(context: Context, map: GoogleMap) : GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    val markerManager = MarkerManager(map)
    val markerCollection = markerManager.newCollection()
    private val items = LinkedHashSet<T>()
    private var clusterItemClickListener: OnClusterItemClickListener<T>? = null

    /** A new renderer starts from an empty map: the old renderer's markers are removed. */
    var renderer: ClusterRenderer<T> = DefaultClusterRenderer(context, map, this)
        set(value) {
            markerCollection.clear()
            field = value
        }

    fun addItems(items: Collection<T>) {
        this.items.addAll(items)
    }

    fun clearItems() = items.clear()

    fun cluster() = renderer.onClustersChanged(items.toList())

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        clusterItemClickListener = listener
    }

    override fun onCameraIdle() = cluster()

    override fun onMarkerClick(marker: Marker): Boolean {
        val item = renderer.getClusterItem(marker) ?: return false
        return clusterItemClickListener?.onClusterItemClick(item) ?: false
    }

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }
}
