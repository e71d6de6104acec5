package multitype

/**
 * Linker for [MultiTypeAdapter].
 *
 * Returns the index of the delegate to use for the item at a position.
 *
 */
interface Linker<in T> {

    /**
     * The result indexes the registered delegates. DelegateLinker throws instead of returning -1.
     */
    fun indexOf(position: Int, item: T): Int

}
