// Stands in for Realm's storage engine: the in-memory tables behind every Realm instance of one
// configuration, keyed by @PrimaryKey, with rollback of failed transactions and unlinking on delete.
// As Realm's main thread sees other threads' commits only between its messages, their transactions
// run there, and the caller waits for them.
package io.realm

import android.os.Handler
import android.os.Looper
import io.realm.annotations.PrimaryKey
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import java.util.concurrent.locks.ReentrantLock

/** The stored fields of a model class (its own and its superclasses' up to RealmObject). */
internal class ClassInfo(val fields: List<Field>) {
    val byName = fields.associateBy { it.name }
    val primaryKey = fields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
}

private val classInfos = ConcurrentHashMap<Class<*>, ClassInfo>()

internal fun info(type: Class<*>): ClassInfo = classInfos.getOrPut(type) {
    ClassInfo(generateSequence<Class<*>>(type) { it.superclass }
        .takeWhile { it != RealmObject::class.java && it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
        .onEach { it.isAccessible = true }
        .toList())
}

/** The class a field leads to: the element class for a RealmList. */
internal fun elementType(field: Field): Class<*> {
    if (!RealmList::class.java.isAssignableFrom(field.type)) return field.type
    var type = (field.genericType as ParameterizedType).actualTypeArguments[0]
    if (type is WildcardType) type = type.upperBounds[0]
    return type as Class<*>
}

/** Field values of [value], following links [depth] levels deep, to tell whether it changed. */
internal fun snapshot(value: Any?, depth: Int): Any? = when {
    value is RealmObject && depth > 0 -> info(value.javaClass).fields.map { snapshot(it.get(value), depth - 1) }
    value is RealmList<*> -> value.items.map { snapshot(it, depth) }
    else -> value
}

/** A detached deep copy; [done] keeps shared and cyclic references shared. */
internal fun detach(value: Any?, done: IdentityHashMap<Any, Any>): Any? = when (value) {
    is RealmObject -> done[value] ?: value.javaClass.getDeclaredConstructor().newInstance().also { copy ->
        done[value] = copy
        info(value.javaClass).fields.forEach { it.set(copy, detach(it.get(value), done)) }
    }
    is RealmList<*> -> RealmList<Any?>().also { list -> value.items.forEach { list.items.add(detach(it, done)) } }
    else -> value
}

internal class Store {
    private val tables = HashMap<Class<*>, LinkedHashMap<Any?, RealmObject>>()
    private val writeLock = ReentrantLock()
    private val watched = ArrayList<WeakReference<RealmResults<*>>>()

    /** Raised by every change, so results know to run their query again. */
    @Volatile
    var version = 0L

    val inTransaction: Boolean
        get() = writeLock.isHeldByCurrentThread

    fun checkInTransaction() =
        check(inTransaction) { "Cannot modify managed objects outside of a write transaction." }

    fun transaction(block: () -> Unit) {
        check(!inTransaction) { "The Realm is already in a write transaction." }
        val main = Looper.getMainLooper()
        // Unlike Realm, which runs a write on the thread that calls it, this stub posts a write
        // from any other thread to the main Looper. The write cannot start while the main thread
        // is busy or blocked.
        if (main != null && !main.isCurrentThread) return onMain(main, block)
        writeLock.lock()
        try {
            val saved = save()
            try {
                block()
            } catch (e: Throwable) {
                restore(saved)
                throw e
            }
        } finally {
            version++
            writeLock.unlock()
        }
        synchronized(watched) { watched.mapNotNull { it.get() } }.forEach { it.storeChanged() }
    }

    /** Waits through interrupts too, as the transaction runs to its end all the same. */
    private fun onMain(main: Looper, block: () -> Unit) {
        val task = FutureTask { transaction(block) }
        Handler(main).post(task)
        var interrupted = false
        try {
            while (true) try {
                return task.get()
            } catch (e: InterruptedException) {
                interrupted = true
            }
        } catch (e: ExecutionException) {
            throw e.cause!!
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }

    fun objects(type: Class<*>): List<RealmObject> = tables[type]?.values?.toList() ?: emptyList()

    /** Stores [source] (or overwrites the stored object with its primary key when [update]). */
    @Suppress("UNCHECKED_CAST")
    fun copy(source: RealmObject, update: Boolean, done: IdentityHashMap<RealmObject, RealmObject>): RealmObject {
        if (source.realmStore === this) return source
        done[source]?.let { return it }
        checkInTransaction()
        val type = source.javaClass
        val info = info(type)
        val table = tables.getOrPut(type) { LinkedHashMap() }
        val key = info.primaryKey?.get(source)
        val stored = if (info.primaryKey != null) table[key] else null
        // This require throws IllegalArgumentException, whereas Realm raises
        // RealmPrimaryKeyConstraintException for a duplicate primary key.
        require(stored == null || update) { "Primary key value already exists: $key" }
        val target = stored ?: type.getDeclaredConstructor().newInstance().also {
            it.realmStore = this
            table[if (info.primaryKey != null) key else it] = it
        }
        done[source] = target
        for (field in info.fields) {
            when (val value = field.get(source)) {
                is RealmObject -> field.set(target, copy(value, update, done))
                is RealmList<*> -> {
                    // Taken before the target list is cleared: it may be the very same list.
                    val items = value.items.map { if (it is RealmObject) copy(it, update, done) else it }
                    require(null !in items || !RealmModel::class.java.isAssignableFrom(elementType(field))) {
                        "RealmList does not accept null values."
                    }
                    val list = field.get(target) as RealmList<Any?>? ?: RealmList<Any?>().also { field.set(target, it) }
                    list.store = this
                    list.items.clear()
                    list.items.addAll(items)
                }
                else -> field.set(target, value)
            }
        }
        version++
        return target
    }

    @Suppress("UNCHECKED_CAST")
    fun delete(obj: RealmObject) {
        checkInTransaction()
        tables[obj.javaClass]?.values?.removeIf { it === obj }
        for (other in allObjects()) for (field in info(other.javaClass).fields) {
            val value = field.get(other)
            if (value === obj) field.set(other, null)
            else if (value is RealmList<*>) (value as RealmList<Any?>).items.removeIf { it === obj }
        }
        obj.realmStore = null
        version++
    }

    fun watch(results: RealmResults<*>, on: Boolean) = synchronized(watched) {
        watched.removeAll { it.get().let { r -> r == null || r === results } }
        if (on) watched += WeakReference(results)
    }

    private fun allObjects() = tables.values.flatMap { it.values }

    private class Saved(val tables: Map<Class<*>, LinkedHashMap<Any?, RealmObject>>, val values: Map<RealmObject, List<Any?>>)

    private class SavedList(val list: RealmList<Any?>, val items: List<Any?>)

    @Suppress("UNCHECKED_CAST")
    private fun save(): Saved {
        val values = IdentityHashMap<RealmObject, List<Any?>>()
        for (obj in allObjects()) values[obj] = info(obj.javaClass).fields.map { field ->
            field.get(obj).let { if (it is RealmList<*>) SavedList(it as RealmList<Any?>, ArrayList(it.items)) else it }
        }
        return Saved(tables.mapValues { LinkedHashMap(it.value) }, values)
    }

    private fun restore(saved: Saved) {
        allObjects().forEach { it.realmStore = null }
        tables.clear()
        tables.putAll(saved.tables)
        for ((obj, values) in saved.values) {
            obj.realmStore = this
            info(obj.javaClass).fields.zip(values).forEach { (field, value) ->
                if (value is SavedList) {
                    value.list.items.clear()
                    value.list.items.addAll(value.items)
                    field.set(obj, value.list)
                } else field.set(obj, value)
            }
        }
    }
}
