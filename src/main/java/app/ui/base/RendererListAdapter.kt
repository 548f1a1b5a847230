/*
 * A delegation adapter that, on each bind, tells every PositionedRenderer its item's position and
 * the item count, and that replaces its whole list followed by a full refresh.
 */
package app.ui.base

import app.recycler.DelegationAdapter
import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer

open class RendererListAdapter<T> : DelegationAdapter<T> {

  constructor(rendererBuilder: DelegationAdapterBuilder<T>, collection: MutableList<T>) : super(rendererBuilder, collection)

  constructor(rendererBuilder: DelegationAdapterBuilder<T>) : super(rendererBuilder)

  constructor(renderer: Renderer<T>) : this(DelegationAdapterBuilder(renderer))

  override fun bindItem(content: T, renderer: Renderer<T>, position: Int) {
    super.bindItem(content, renderer, position)

    if (renderer is PositionedRenderer) {
      renderer.index = position
      renderer.count = itemCount
    }
  }

  /** Returns a new list holding the adapter's current items. */
  fun copyItems(): List<T> {
    return (0 until super.getItems().size).map { getItems().get(it) }
  }

  fun replaceItem(oldItem: T, newItem: T) {
    // indexOf finds the first equal item; if oldItem is absent it returns -1, and the assignment
    // below throws IndexOutOfBoundsException before the items are touched.
    val index = this.copyItems().indexOf(oldItem)
    val list = this.copyItems().toMutableList()
    list[index] = newItem
    super.getItems().clear()
    super.getItems().addAll(list)
    notifyDataSetChanged()
  }
  
  override fun setItems(newItems: List<T>) {
    clear()
    addAll(newItems)
    // A full refresh that runs no per-item change animations.
    notifyDataSetChanged()
  }
}
