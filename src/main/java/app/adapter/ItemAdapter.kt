/*
 * Feeds a RecyclerView from an array of items. It hands view-type choice and holder creation to a
 * ViewFactory, and binds each item together with the shared click listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.journey.holder.BaseItemViewHolder
import viewfactory.ViewFactory

class ItemAdapter<T>(
    private var items: Array<T>,
    val typeFactory: ViewFactory<T>
) : RecyclerView.Adapter<BaseItemViewHolder<T>>() {

    var itemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<T> {
        fun onItemClick(item: T)
    }

    fun isEmpty(): Boolean = items.isEmpty()

    override fun onBindViewHolder(holder: BaseItemViewHolder<T>, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    /**
     * The view type is inflated as a layout resource, so the factory's getItemViewType must return
     * a layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<T> {
        return typeFactory.createViewHolder(
            viewType,
            LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        )
    }

    /**
     * If no listener is passed, the current one is kept. onDataSetChanged runs after
     * notifyDataSetChanged.
     */
    fun update(
        items: Array<T>,
        onItemClickListener: OnItemClickListener<T>? = itemClickListener,
        onDataSetChanged: () -> Unit = ::noOp
    ) {
        this.items = items
        this.itemClickListener = onItemClickListener
        notifyDataSetChanged()
        onDataSetChanged()
    }

    private fun noOp() {
        /* noop */
    }

    override fun getItemCount(): Int = items.size

    /**
     * The previous item is passed as well: position 0 gets null, and position 3 gets items[2].
     */
    override fun getItemViewType(position: Int): Int =
        typeFactory.getItemViewType(items[position], if (position > 0) items[position - 1] else null)
}
