// Stands in for Realm (io.realm.Realm, RealmConfiguration and the migration API): instances over an
// in-memory store shared per configuration name, with write transactions and object copies.
package io.realm

import android.content.Context
import java.io.File
import java.util.IdentityHashMap

class Realm private constructor(private val store: Store) {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    val isInTransaction: Boolean
        get() = store.inTransaction

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /** Fails when an object with the same primary key is already stored. */
    fun <E : RealmModel> copyToRealm(obj: E): E = copy(obj, false)

    /** Inserts or overwrites by primary key; linked objects and lists of objects are upserted too. */
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E = copy(obj, true)

    /** Detached deep copies that no longer follow the store. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> {
        val done = IdentityHashMap<Any, Any>()
        return objects.map { detach(it, done) as E }
    }

    /** Runs [transaction] as one write; a failure rolls every change back and is rethrown. */
    fun executeTransaction(transaction: Transaction) = store.transaction { transaction.execute(this) }

    /** The data stays in the store for every other instance of the configuration. */
    fun close() {}

    @Suppress("UNCHECKED_CAST")
    private fun <E : RealmModel> copy(obj: E, update: Boolean): E {
        store.checkInTransaction()
        return store.copy(obj as RealmObject, update, IdentityHashMap()) as E
    }

    companion object {
        private val stores = HashMap<String, Store>()
        private var filesDir: File? = null
        private var defaultConfiguration: RealmConfiguration? = null

        /** Stores live in the app's files folder, so a new folder starts from empty stores. */
        fun init(context: Context) = synchronized(stores) {
            val dir = context.filesDir
            if (dir != filesDir) {
                filesDir = dir
                stores.clear()
            }
            defaultConfiguration = RealmConfiguration.Builder().build()
        }

        fun getInstance(configuration: RealmConfiguration): Realm =
            synchronized(stores) { Realm(stores.getOrPut(configuration.name) { Store() }) }

        fun getDefaultInstance(): Realm =
            getInstance(defaultConfiguration ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method."))

        internal fun checkInitialized() =
            check(filesDir != null) { "Call `Realm.init(Context)` before creating a RealmConfiguration" }
    }
}

class RealmConfiguration private constructor(internal val name: String) {

    class Builder {
        private var name = "default.realm"

        init {
            Realm.checkInitialized()
        }

        fun name(name: String) = apply { this.name = name }

        /** A fresh in-memory store never needs migrating, so the version and migration are not kept. */
        @Suppress("UNUSED_PARAMETER")
        fun schemaVersion(schemaVersion: Long) = this

        @Suppress("UNUSED_PARAMETER")
        fun migration(migration: RealmMigration) = this

        fun build() = RealmConfiguration(name)
    }
}

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

interface DynamicRealm {
    val schema: RealmSchema
}

interface RealmSchema {
    fun get(className: String): RealmObjectSchema?
}

interface RealmObjectSchema {
    fun addField(fieldName: String, fieldType: Class<*>): RealmObjectSchema
    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema
    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema
    fun removeField(fieldName: String): RealmObjectSchema
}

enum class Sort { ASCENDING, DESCENDING }

enum class Case { SENSITIVE, INSENSITIVE }
