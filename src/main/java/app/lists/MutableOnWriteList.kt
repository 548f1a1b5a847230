package app.lists

import java.io.Serializable
import java.util.RandomAccess

/**
 * A list implementation that keeps a reference to an immutable list and copies it to a mutable
 * list when it has to be modified.
 */
internal class MutableOnWriteList<T>(private val immutable: List<T>) : AbstractMutableList<T>(),
  RandomAccess, Serializable {

  /**
   * Starts out sharing the given list; the first add, remove or set swaps in an ArrayList copy,
   * and the identity check never matches again after that.
   */
  private var current: List<T> = immutable

  /**
   * Exposes the backing list itself, not a copy.
   */
  val currentList: List<T> get() = current

  @Suppress("UNCHECKED_CAST")
  override fun add(index: Int, element: T) {
    if (current === immutable) {
      current = ArrayList(immutable)
    }
    (current as ArrayList<T>).add(index, element)
  }

  override fun get(index: Int): T {
    return current[index]
  }

  override val size: Int get() = current.size

  @Suppress("UNCHECKED_CAST")
  override fun removeAt(index: Int): T {
    if (current === immutable) {
      current = ArrayList(immutable)
    }
    return (current as ArrayList<T>).removeAt(index)
  }

  @Suppress("UNCHECKED_CAST")
  override fun set(index: Int, element: T): T {
    if (current === immutable) {
      current = ArrayList(immutable)
    }
    return (current as ArrayList<T>).set(index, element)
  }
}
