/*
 * Adapts a Realm map item to a clustering ClusterItem, forwarding title, snippet and id reads to
 * the wrapped object on each call.
 */
package sk.nortarix.view.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

import io.realm.RealmObject

class RealmClusterWrapper<T>(val realmObject: T) : ClusterItem where T : RealmObject, T : RealmClusterObject {

    //<editor-fold desc="VARIABLES">
    private val latLng = LatLng(realmObject.latitude, realmObject.longitude)
    //</editor-fold>

    //<editor-fold desc="GETTERS & SETTERS">
    override fun getPosition(): LatLng {
        // Built once at construction, so later coordinate changes on the object are not seen here.
        return latLng
    }

    override fun getTitle(): String? {
        return realmObject.title
    }

    override fun getSnippet(): String? {
        return realmObject.snippet
    }

    val realmObjectId: String
        get() = realmObject.id
    //</editor-fold>
}
