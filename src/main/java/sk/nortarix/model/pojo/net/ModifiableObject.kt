/*
 * Local record shape with Date timestamps and an apiId, which syncNeeded uses to decide whether to
 * sync.
 */
package sk.nortarix.model.pojo.net

import java.util.Date
import sk.nortarix.model.other.Time

interface ModifiableObject {
    var id: String
    var apiId: String?
    var createdAt: Date
    var updatedAt: Date?
    var deletedAt: Date?

    fun syncNeeded(lastSync: String?): Boolean {
        val isFirstSync = apiId == null
        val wasDeleted = deletedAt != null
        val wasUpdated = updatedAt != null
                && lastSync != null
                && Time.from(lastSync) < updatedAt!!

        // && binds first, so a record without an apiId syncs unless deleted, and one with an apiId
        // syncs if it was deleted or updated after lastSync.
        return isFirstSync && !wasDeleted || !isFirstSync && (wasUpdated || wasDeleted)
    }
}
