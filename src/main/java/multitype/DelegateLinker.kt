/*
 * Maps an item to a delegate index by matching the class that classSelector returns against each
 * delegate's exact runtime class.
 */
package multitype

internal class DelegateLinker<T>(
  private val classSelector: (position: Int, T) -> Class<*>,
  private val delegates: Array<AdapterDelegate<T, *>>
) : Linker<T> {

  override fun indexOf(position: Int, item: T): Int {
    val clazz = classSelector(position, item)
    val index = delegates.indexOfFirst { it::class.java == clazz }
    // When no delegate matches, it throws with the registered delegates listed instead of
    // returning -1.
    if (index == -1) {
      throw IndexOutOfBoundsException("The delegates'("+ "${delegates.contentToString()}" + ") you registered do not contain this ${clazz.name}.")
    }
    return index
  }

}
