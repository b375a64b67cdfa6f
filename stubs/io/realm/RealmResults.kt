// Stands in for Realm's RealmResults and its change listeners: a live list that runs its query again
// after each change and, after each committed transaction, tells its listeners what changed (on the
// Looper of the thread that made it, or at once when that thread has none).
package io.realm

import android.os.Handler
import android.os.Looper
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

interface OrderedRealmCollectionChangeListener<T> {
    fun onChange(t: T, changeSet: OrderedCollectionChangeSet?)
}

/** Indexes of removed rows (in the old list), of new rows and of rows whose fields changed (in the new list). */
class OrderedCollectionChangeSet internal constructor(val deletions: IntArray, val insertions: IntArray, val changes: IntArray)

class RealmResults<E> internal constructor(private val store: Store, private val query: () -> List<E>) :
    AbstractList<E>(), OrderedRealmCollection<E> {

    private val looper: Looper? = Looper.myLooper()
    private var rows: List<E> = emptyList()
    private var rowsVersion = -1L
    private val listeners = CopyOnWriteArrayList<Any>()
    private var notified: List<E> = emptyList()
    private var notifiedState: List<Any?> = emptyList()

    override val size: Int
        get() = rows().size

    override fun get(index: Int): E = rows()[index]

    fun first(): E = rows().firstOrNull() ?: throw IndexOutOfBoundsException("No results were found.")

    override fun deleteAllFromRealm(): Boolean {
        val all = rows().toList()
        all.forEach { (it as RealmObject).deleteFromRealm() }
        return all.isNotEmpty()
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) = listen(listener)

    fun addChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) = listen(listener)

    fun removeChangeListener(listener: RealmChangeListener<RealmResults<E>>) = unlisten(listener)

    fun removeChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) = unlisten(listener)

    fun removeAllChangeListeners() {
        listeners.clear()
        store.watch(this, false)
    }

    private fun rows(): List<E> {
        if (rowsVersion != store.version) {
            rowsVersion = store.version
            rows = query()
        }
        return rows
    }

    private fun listen(listener: Any) {
        if (listeners.isEmpty()) {
            notified = rows()
            notifiedState = notified.map { snapshot(it, DEPTH) }
            store.watch(this, true)
        }
        listeners.addIfAbsent(listener)
    }

    private fun unlisten(listener: Any) {
        listeners.remove(listener)
        if (listeners.isEmpty()) store.watch(this, false)
    }

    internal fun storeChanged() {
        val l = looper
        if (l == null) deliver() else Handler(l).post { deliver() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver() {
        if (listeners.isEmpty()) return
        val now = rows()
        val state = now.map { snapshot(it, DEPTH) }
        val before = IdentityHashMap<Any?, Int>().apply { notified.forEachIndexed { i, o -> put(o, i) } }
        val after = IdentityHashMap<Any?, Int>().apply { now.forEachIndexed { i, o -> put(o, i) } }
        val deletions = notified.indices.filter { !after.containsKey(notified[it]) }
        val insertions = now.indices.filter { !before.containsKey(now[it]) }
        val changes = now.indices.filter { i -> before[now[i]]?.let { notifiedState[it] != state[i] } ?: false }
        notified = now
        notifiedState = state
        if (deletions.isEmpty() && insertions.isEmpty() && changes.isEmpty()) return
        val changeSet = OrderedCollectionChangeSet(deletions.toIntArray(), insertions.toIntArray(), changes.toIntArray())
        for (listener in listeners) when (listener) {
            is RealmChangeListener<*> -> (listener as RealmChangeListener<RealmResults<E>>).onChange(this)
            is OrderedRealmCollectionChangeListener<*> ->
                (listener as OrderedRealmCollectionChangeListener<RealmResults<E>>).onChange(this, changeSet)
        }
    }

    private companion object {
        /** How many links deep a change to a row's objects still counts as a change of the row. */
        const val DEPTH = 3
    }
}
