/*
 * Upgrades the stored Realm schema in steps, where each block runs when the stored version is
 * below its target, so a version-1 file passes through both blocks in order.
 */
package sk.nortarix.model.repository

import io.realm.DynamicRealm
import io.realm.RealmMigration

class RealmMigrations : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        if (oldVersion < 2) {
            schema.get("Banknote")?.addField("year", Int::class.java)
        }
        if (oldVersion < 3) {
            schema.get("Banknote")?.apply {
                addRealmListField("ownerships", schema.get("BanknoteOwnership")!!)
                removeField("ownership")
            }
            schema.get("BanknoteOwnership")?.apply {
                addRealmObjectField("album", schema.get("Album")!!)
                addField("note", String::class.java)
            }
        }

    }

    /**
     * All instances hash alike and compare equal, so Realm configurations built with separate
     * RealmMigrations objects count as the same.
     */
    override fun hashCode(): Int {
        return RealmMigrations::class.java.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is RealmMigrations
    }
}
