/*
 * Base delegate for place shortcut rows: it inflates a place-type item binding, shows the icon and
 * resolved name from b(), and passes b() to onClick on throttled row taps.
 */
package ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PlaceTypeListItemBinding
import myplaces2.MyPlaceShortcut
import app.ui.utils.setThrottledClickListener
import app.recycler.e_2

abstract class BaseItemDelegate<ITEM : MyPlaceShortcut>(
    private val onClick: (ITEM) -> Unit
) : e_2<ITEM>() {

    /**
     * Assigned only in f and read in h, so f must run before h or the access throws.
     */
    private lateinit var binding: PlaceTypeListItemBinding

    private fun onItemClicked(view: View) {
        // b() is read when the tap happens, not when the row is bound.
        onClick(b())
    }

    override fun j(rootView: View) = Unit

    // Forwards clicks on the whole item to the callback.
    override fun e(rootView: View) {
        rootView.setThrottledClickListener(
            onClick = ::onItemClicked
        )
    }

    override fun f(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        binding = PlaceTypeListItemBinding.inflate(
            inflater,
            parent,
            false
        )

        return binding.root
    }

    // Shows the item's icon and its name resolved for the current context.
    override fun h() {
        binding.placeListItemIcon.setImageResource(
            b().icon
        )

        b().name.resolve(
            context = c()
        ).run(
            block = binding.placeListItemName::setText
        )
    }
}
