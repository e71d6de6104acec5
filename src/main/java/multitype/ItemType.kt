package multitype

/**
 * A type which includes three essential properties: [itemClass], [delegate] and [linker].
 *
 */
data class ItemType<T>(
  val itemClass: Class<out T>,
  val delegate: AdapterDelegate<T, *>,
  val linker: Linker<T>
) {

  /**
   * This prints the same fields as the generated toString, but under the labels Type and clazz.
   */
  override fun toString(): String {
    return "Type(clazz=$itemClass, delegate=$delegate, linker=$linker)"
  }

}
