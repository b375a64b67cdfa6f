package sk.nortarix.view.map

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

import io.realm.RealmObject
import io.realm.RealmResults

/**
 * Cluster manager whose items are the objects of a Realm result, each wrapped in a RealmClusterWrapper.
 */
class RealmClusterManager<T>(context: Context, map: GoogleMap) : ClusterManager<RealmClusterWrapper<T>>(context, map) where T : RealmObject, T : RealmClusterObject {

    /**
     * Replaces all items with the objects of [realmResults] and clusters again.
     */
    fun updateRealmResults(realmResults: RealmResults<T>) {
        clearItems()
        addItems(realmResults.map { RealmClusterWrapper(it) })
        cluster()
    }
}
