/*
 * Contract for data synchronization, with the last schema and sync markers.
 */
package sk.nortarix.model.manager

import io.reactivex.Single

interface ISyncManager {

    var lastSchema: Long

    var lastSync: String?

    fun synchronize(allUserData: Boolean? = null): Single<Unit>
}
