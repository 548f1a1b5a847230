/*
 * Pairs choosing a row type, which can see the previous item, with creating the holder for that
 * type.
 */
package viewfactory

import android.view.View
import ui.journey.holder.BaseItemViewHolder

interface ViewFactory<T> {
    fun getItemViewType(item: T, previousItem: T?): Int

    fun createViewHolder(type: Int, view: View): BaseItemViewHolder<T>
}
