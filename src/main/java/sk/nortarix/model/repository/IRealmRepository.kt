/*
 * Base for Realm-backed repositories, giving each one a Realm handle, a close method and random
 * UUID string ids.
 */
package sk.nortarix.model.repository

import io.realm.Realm
import java.util.UUID

interface IRealmRepository {

    val realm: Realm

    fun close() = realm.close()

    fun generateId(): String = Companion.generateId()

    companion object {

        // Kept in the companion so ids can be made without a repository instance.
        fun generateId(): String {
            return UUID.randomUUID().toString()
        }
    }
}
