/*
 * Stores ItemTypes in insertion order; getType returns the one at an index through an unchecked
 * cast.
 */
package multitype

class TypeRegistry(capacity: Int) {

  private val types = ArrayList<ItemType<*>>(capacity)

  fun <T> getType(index: Int): ItemType<T> {
    @Suppress("UNCHECKED_CAST")
    return types[index] as ItemType<T>
  }

  fun <T> addType(type: ItemType<T>) {
    types += type
  }

}
