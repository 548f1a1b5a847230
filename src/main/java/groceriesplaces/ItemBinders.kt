/*
 * Each binder creates its row through row(), so the TextView casts in bind hold; Place and
 * AddAddress call back through the lambdas they are built with, and Loading shows only a fixed
 * string.
 */
package groceriesplaces

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.domain.location.Location
import listadapter.ItemBinder

/** Row binders of the groceries place list; rows are plain text views. */
object ItemBinders {

    private fun row(parent: ViewGroup) = TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16 dp in pixels, truncated: at density 1.33 that is 21.28, so 21 px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    class Loading : ItemBinder<PlaceListItem.Loading> {
        override fun createView(parent: ViewGroup): View = row(parent)
        override fun bind(view: View, item: PlaceListItem.Loading) {
            (view as TextView).setText(R.string.confirm_search_loading)
        }
    }

    class Place(private val onSelected: (Location) -> Unit) : ItemBinder<PlaceListItem.Place> {
        override fun createView(parent: ViewGroup): View = row(parent)
        /**
         * The row shows the name and the display address on separate lines, with nulls dropped and
         * an equal pair shown once: a name of Home and an address of Main St 1 give two lines, and
         * a null name gives the address alone.
         */
        override fun bind(view: View, item: PlaceListItem.Place) {
            (view as TextView).text = listOfNotNull(item.location.name, item.location.displayAddress).distinct().joinToString("\n")
            // The listener is set again on every bind, so a reused row reports its current
            // location.
            view.setOnClickListener { onSelected(item.location) }
        }
    }

    class AddAddress(private val onTapped: () -> Unit) : ItemBinder<PlaceListItem.AddAddress> {
        override fun createView(parent: ViewGroup): View = row(parent)
        override fun bind(view: View, item: PlaceListItem.AddAddress) {
            (view as TextView).setText(R.string.my_places_add_place_button_title)
            view.setOnClickListener { onTapped() }
        }
    }
}
