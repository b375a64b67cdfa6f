package sk.nortarix.view.map

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import io.realm.RealmObject

import sk.nortarix.R

class RealmClusterRenderer<T>(context: Context, map: GoogleMap, clusterManager: RealmClusterManager<T>) : DefaultClusterRenderer<RealmClusterWrapper<T>>(context, map, clusterManager) where T : RealmObject, T : RealmClusterObject {

    //<editor-fold desc="OVERRIDE">
    override fun onBeforeClusterItemRendered(item: RealmClusterWrapper<T>?, markerOptions: MarkerOptions?) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerOptions?.title(item?.title)
        // Set after the super call, so this title and icon are the ones the marker ends up with.
        markerOptions?.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
    }

    override fun onClusterItemRendered(clusterItem: RealmClusterWrapper<T>?, marker: Marker?) {
        super.onClusterItemRendered(clusterItem, marker)
        // The tag holds the Realm object id, so a tapped marker can be traced back to its record.
        marker?.tag = clusterItem?.realmObjectId
    }

    /**
     * Markers fetched here also get the id tag, whether or not onClusterItemRendered has run for
     * them. An item with no rendered marker, such as one inside a cluster, gives null.
     */
    override fun getMarker(clusterItem: RealmClusterWrapper<T>?): Marker? {
        return super.getMarker(clusterItem)?.also {
            it.tag = clusterItem?.realmObjectId
        }
    }
    //</editor-fold>
}
