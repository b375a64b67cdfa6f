// Stands in for Realm's Kotlin extensions (io.realm.kotlin): the reified where() and oneOf(), the `in` query.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = where(T::class.java)

fun <T> RealmQuery<T>.oneOf(propertyName: String, values: Array<String>): RealmQuery<T> = `in`(propertyName, values)
