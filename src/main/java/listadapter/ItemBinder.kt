package listadapter

import android.view.View
import android.view.ViewGroup

/** Creates the row view for one item type and fills it with an item. */
interface ItemBinder<T> {
    fun createView(parent: ViewGroup): View
    fun bind(view: View, item: T)
}
