/*
 * Singleton comparator that swaps the arguments to compareTo; reversed() returns the natural-order
 * singleton, so the two alternate.
 */
package app.comparison

internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
