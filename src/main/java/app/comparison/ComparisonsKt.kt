/*
 * Orders nullable comparables with nulls first, and hands out one shared natural-order comparator
 * cast to any requested type.
 */
package app.comparison

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int {
    return (if (a === b) 0 else (if (a == null) -1 else (if (b == null) 1 else (a as Comparable<Any>).compareTo(b))))
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    val comparator = NaturalOrderComparator as Comparator<T>

    return comparator
}
