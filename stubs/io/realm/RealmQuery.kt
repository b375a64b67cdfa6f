// Stands in for Realm's RealmQuery: conditions over field paths (a path through a list matches when
// any element matches), not() and groups with AND binding tighter than or(), sorting, findAll/findFirst.
package io.realm

import java.lang.reflect.Field
import java.util.Date

class RealmQuery<E> internal constructor(private val store: Store, private val type: Class<E>) {
    private val tokens = ArrayList<Any>()
    private var sorting: List<Pair<List<Field>, Sort>> = emptyList()

    /**
     * A field value of another type, such as an Int field compared with a String, just fails to
     * match here, where Realm throws IllegalArgumentException for the type mismatch.
     */
    fun equalTo(field: String, value: String?) = where(field) { it == value }

    fun equalTo(field: String, value: Int) = where(field) { it == value }

    /** Like Realm, refuses an empty list of values. */
    fun `in`(field: String, values: Array<String>): RealmQuery<E> {
        require(values.isNotEmpty()) { "No values were given for field '$field'." }
        val set: Set<Any?> = values.toSet()
        return where(field) { it in set }
    }

    fun contains(field: String, value: String, casing: Case = Case.SENSITIVE) =
        where(field) { it is String && it.contains(value, ignoreCase = casing == Case.INSENSITIVE) }

    fun between(field: String, from: Int, to: Int) =
        where(field) { it != null && compare(it, from) >= 0 && compare(it, to) <= 0 }

    fun lessThan(field: String, value: Int) = where(field) { it != null && compare(it, value) < 0 }

    fun greaterThan(field: String, value: Date) = where(field) { it != null && compare(it, value) > 0 }

    fun greaterThanOrEqualTo(field: String, value: Int) = where(field) { it != null && compare(it, value) >= 0 }

    fun isNull(field: String) = where(field) { it == null }

    fun alwaysFalse() = add(Condition(emptyList()) { false })

    fun isNotNull(field: String) = where(field) { it != null }

    fun isEmpty(field: String) =
        where(field) { it is CharSequence && it.isEmpty() || it is Collection<*> && it.isEmpty() }

    fun isNotEmpty(field: String) =
        where(field) { it is CharSequence && it.isNotEmpty() || it is Collection<*> && it.isNotEmpty() }

    /** Negates the next condition or group. */
    fun not() = add(Op.NOT)

    fun beginGroup() = add(Op.BEGIN)

    fun endGroup() = add(Op.END)

    fun or() = add(Op.OR)

    fun sort(field: String, order: Sort = Sort.ASCENDING) = sort(arrayOf(field), arrayOf(order))

    /**
     * Fields or orders beyond the shorter array are dropped by zip here, where Realm throws
     * IllegalArgumentException when the two arrays differ in length.
     */
    fun sort(fields: Array<String>, orders: Array<Sort>) = apply { sorting = fields.zip(orders) { f, o -> path(f) to o } }

    fun findAll(): RealmResults<E> = RealmResults(store, compile())

    fun findFirst(): E? = compile()().firstOrNull()

    private fun add(token: Any) = apply { tokens += token }

    private fun where(field: String, test: (Any?) -> Boolean) = add(Condition(path(field), test))

    /** Resolves a dotted path to its fields; an unknown name fails at once. */
    private fun path(field: String): List<Field> {
        var owner: Class<*> = type
        return field.split('.').map { name ->
            val f = info(owner).byName[name]
                ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${owner.simpleName}'.")
            owner = elementType(f)
            f
        }
    }

    /** The query as it is now; later calls on this builder do not change it. */
    @Suppress("UNCHECKED_CAST")
    private fun compile(): () -> List<E> {
        val matches = Parser(tokens.toList()).parse()
        val order = sorting
        val comparator = Comparator<Any> { a, b ->
            order.asSequence().map { (path, sort) ->
                compare(values(a, path).firstOrNull(), values(b, path).firstOrNull()) * (if (sort == Sort.DESCENDING) -1 else 1)
            }.firstOrNull { it != 0 } ?: 0
        }
        return { store.objects(type).filter(matches).sortedWith(comparator) as List<E> }
    }
}

private enum class Op { NOT, BEGIN, END, OR }

private class Condition(val path: List<Field>, val test: (Any?) -> Boolean)

/** The values a path reaches from [obj]; lists along the way fan out into their elements. */
private fun values(obj: Any, path: List<Field>): List<Any?> =
    path.foldIndexed(listOf<Any?>(obj)) { i, objects, field ->
        objects.filterNotNull().flatMap { o ->
            val value = field.get(o)
            if (value is RealmList<*> && i < path.lastIndex) value.items else listOf(value)
        }
    }

/** Nulls sort first. */
@Suppress("UNCHECKED_CAST")
private fun compare(a: Any?, b: Any?): Int = when {
    a == null -> if (b == null) 0 else -1
    b == null -> 1
    else -> (a as Comparable<Any>).compareTo(b)
}

/** query := and (OR and)* ; and := factor+ ; factor := NOT factor | BEGIN query END | condition */
private class Parser(private val tokens: List<Any>) {
    private var pos = 0

    fun parse(): (Any) -> Boolean {
        if (tokens.isEmpty()) return { true }
        val query = or()
        check(pos == tokens.size) { "endGroup() without beginGroup() in the query." }
        return query
    }

    private fun or(): (Any) -> Boolean {
        val terms = mutableListOf(and())
        while (tokens.getOrNull(pos) == Op.OR) {
            pos++
            terms += and()
        }
        return { o -> terms.any { it(o) } }
    }

    private fun and(): (Any) -> Boolean {
        val factors = mutableListOf<(Any) -> Boolean>()
        while (pos < tokens.size && tokens[pos] != Op.OR && tokens[pos] != Op.END) factors += factor()
        check(factors.isNotEmpty()) { "Missing a condition in the query." }
        return { o -> factors.all { it(o) } }
    }

    private fun factor(): (Any) -> Boolean = when (val token = tokens.getOrNull(pos++)) {
        Op.NOT -> factor().let { f -> { o: Any -> !f(o) } }
        Op.BEGIN -> or().also { check(tokens.getOrNull(pos++) == Op.END) { "beginGroup() without endGroup() in the query." } }
        is Condition -> { o -> values(o, token.path).any(token.test) }
        else -> throw IllegalStateException("Missing a condition in the query.")
    }
}
