/*
 * Singleton comparator that delegates to compareTo; reversed() returns the reverse singleton
 * instead of wrapping itself.
 */
package app.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrderComparator
}
