/*
 * Read-only list that copies its source into a private ArrayList, so later changes to the source
 * do not show through.
 */
package app.lists

import java.io.Serializable
import java.util.RandomAccess

internal class SnapshotList<T>(list: List<T>) : AbstractList<T>(), RandomAccess, Serializable {
  private val items = ArrayList<T>(list)

  override fun get(index: Int) = items[index]

  override val size get() = items.size

  override fun toArray(): Array<Any?> = items.toTypedArray<Any?>()
}
