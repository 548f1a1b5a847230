/*
 * Shows a list of mixed item classes. Each row's class becomes a view type through
 * ViewTypeFactory, and the binder registered for that exact class in AdapterBuilder creates and
 * fills the row.
 */
package listadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter whose rows are drawn by the binder registered for each item's class. */
class MultiTypeAdapter<T : Any>(
    private val builder: AdapterBuilder<T>,
    private val viewTypes: ViewTypeFactory,
) : RecyclerView.Adapter<MultiTypeAdapter.Holder>() {

    private var items: List<T> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(newItems: List<T>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = viewTypes.typeOf(items[position].javaClass)

    /**
     * Maps the view type back to the class that getItemViewType recorded, so that call must come
     * first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(binderFor(viewTypes.classOf(viewType)).createView(parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        binderFor(items[position].javaClass).bind(holder.itemView, items[position])
    }

    /**
     * Lookup is by exact class, so an unregistered subclass fails with IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun binderFor(type: Class<*>): ItemBinder<T> =
        (builder.binders[type] ?: error("no binder for $type")) as ItemBinder<T>
}
