/*
 * Base for the list's row holders: each subclass fills its row from one item of type T plus an
 * optional click listener.
 */
package ui.journey.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter

abstract class BaseItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T, onClickListener: ItemAdapter.OnItemClickListener<T>?)
}
