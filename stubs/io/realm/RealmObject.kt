// Stands in for Realm's model types: RealmModel, RealmObject, RealmList and OrderedRealmCollection.
package io.realm

import java.util.IdentityHashMap

interface RealmModel

abstract class RealmObject : RealmModel {
    /** The store holding this object; null while unmanaged or after deletion. */
    @Transient
    internal var realmStore: Store? = null

    /** Removes this object, unlinking it from every list and link that holds it. */
    fun deleteFromRealm() =
        (realmStore ?: throw IllegalStateException("This object is not managed by a Realm or was deleted.")).delete(this)
}

interface OrderedRealmCollection<E> : List<E> {
    fun deleteAllFromRealm(): Boolean
}

class RealmList<E> : AbstractMutableList<E>(), OrderedRealmCollection<E> {
    internal val items = ArrayList<E>()

    /** Set once the list belongs to a stored object. */
    internal var store: Store? = null

    override val size: Int
        get() = items.size

    override fun get(index: Int): E = items[index]

    override fun add(index: Int, element: E) = items.add(index, managed(element))

    override fun set(index: Int, element: E): E = items.set(index, managed(element))

    /** Takes nullable elements as Realm's Java list does; storing a null object then fails. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("addAllNullable")
    fun addAll(elements: Collection<E?>): Boolean = addAll(elements as Collection<E>)

    override fun removeAt(index: Int): E {
        changed()
        return items.removeAt(index)
    }

    override fun deleteAllFromRealm(): Boolean {
        val all = items.toList()
        all.forEach { (it as RealmObject).deleteFromRealm() }
        return all.isNotEmpty()
    }

    /** A stored list links stored objects only, so an unmanaged one is copied in first. */
    @Suppress("UNCHECKED_CAST")
    private fun managed(element: E): E {
        val store = changed() ?: return element
        if (element !is RealmObject) return element
        return store.copy(element, info(element.javaClass).primaryKey != null, IdentityHashMap()) as E
    }

    private fun changed(): Store? = store?.also {
        it.checkInTransaction()
        it.version++
    }
}
