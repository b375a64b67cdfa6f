/*
 * Realm helpers for objects that carry a local id, a server apiId and a deletedAt marker: merging
 * a server copy into the stored row, purging rows marked deleted, and writing server ids back onto
 * local rows. Each writer runs through executeTransactionSafe, so it works inside or outside an
 * open transaction.
 */
package sk.nortarix.extension

import android.util.Log
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults
import sk.nortarix.model.other.RealmLiveData
import sk.nortarix.model.pojo.net.ModifiableObject
import sk.nortarix.model.pojo.net.SyncPostResult
import sk.nortarix.model.repository.IRealmRepository
import kotlin.reflect.KClass

fun <T : RealmModel> RealmResults<T>.asLiveData() = RealmLiveData<T>(this)

/**
 * Matches the stored row by apiId and reuses its local id, so copyToRealmOrUpdate overwrites that
 * row rather than inserting a duplicate; an unmatched object gets a fresh id. A set deletedAt
 * deletes the stored row or skips the insert, returning null.
 */
fun <T> Realm.copyToRealmOrUpdateModifiable(modifiableObject: T, klass: KClass<T>): T? where T : RealmObject, T : ModifiableObject {
    val dbObject = where(klass.java).equalTo("apiId", modifiableObject.apiId).findFirst()
    if (dbObject != null) {
        modifiableObject.id = dbObject.id
    } else {
        modifiableObject.id = IRealmRepository.generateId()
    }
    when {
        // This branch must come first; the next one alone would return null and leave the stored
        // row in place.
        dbObject != null && modifiableObject.deletedAt != null -> {
            dbObject.deleteFromRealm()
            return null
        }
        modifiableObject.deletedAt != null -> {
            Log.e("ttt", "modifiableObject deleted before adding, returning null - is it okay? class: ${klass.java.simpleName} || id: ${modifiableObject.id} || apiId: ${modifiableObject.apiId}")
            return null
        }
    }
    return copyToRealmOrUpdate(modifiableObject)
}

fun <T> Realm.removeDeletedModifiables(klass: KClass<T>) where T : RealmObject, T : ModifiableObject {
    executeTransactionSafe {
        where(klass.java).isNotNull("deletedAt").findAll().deleteAllFromRealm()
    }
}

fun <T> Realm.syncModifiablesApiIds(klass: KClass<T>, results: List<SyncPostResult.PostResult> ) where T : RealmObject, T : ModifiableObject {
    executeTransactionSafe {
        for (result in results) {
            // Rows are found by local id; a result whose localId matches no row is skipped.
            val dbObject = where(klass.java).equalTo("id", result.localId).findFirst()
            dbObject?.apply { apiId = result.apiId }
        }
    }
}

/**
 * Realm does not allow nested transactions, so an open one is reused; otherwise executeTransaction
 * commits when the block returns and cancels if it throws.
 */
fun Realm.executeTransactionSafe(block: Realm.(Realm) -> Unit) {
    if (isInTransaction) {
        block(this)
    } else {
        executeTransaction {
            block(this)
        }
    }
}
