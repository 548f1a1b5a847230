/*
 * Defines the shared row renderer for place-type items: it inflates the row layout, checks that
 * its child views exist, and keeps the icon and name views in a binding. render fills those views
 * from the current content. A click on the row passes that content to the handler given at
 * construction. Subclasses only fix the item type.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.renders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.LayoutInflaters
import unnamed.PlaceItem
import unnamed.PlaceListItemBinding
import unnamed.ViewBindingErrors
import com.cydaza.rider.extensions.onClick as setClickListener

/**
 * A handler for any PlaceItem, as the subclasses pass, also fits here, because function parameters
 * accept a wider type.
 */
abstract class PlaceItemRenderer<ITEM : PlaceItem>(internal val onItemClick: (ITEM) -> Unit) : Renderer<ITEM>() {

    /**
     * Set only after inflate succeeds; calling render before that fails on the uninitialized
     * property.
     */
    internal lateinit var binding: PlaceListItemBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.place_type_list_item, parent, false)
        val layout = view as LinearLayout
        // missingId always holds the next view being checked, so the error names the first absent
        // child. For example, if the icon exists but the name does not, it reports
        // placeListItemName.
        var missingId = R.id.placeListItemIcon
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.placeListItemIcon)
        if (icon != null) {
            missingId = R.id.placeListItemName
            val name = ViewBindings.findChildViewById<TextView>(view, R.id.placeListItemName)
            if (name != null) {
                missingId = R.id.rightIndicator
                // rightIndicator must exist in the layout but is not kept in the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.rightIndicator) != null) {
                    binding = PlaceListItemBinding(layout, icon, name)
                    return layout
                }
            }
        }
        ViewBindingErrors.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun hookListeners(rootView: View) {
        // content is read when the click happens, so a recycled row reports the item it shows at
        // that time.
        rootView.setClickListener { onItemClick(content) }
    }

    override fun render() {
        binding.icon.setImageResource(content.icon)
        binding.name.setText(content.name.resolve(context))
    }

    override fun setUpView(rootView: View) {}

    override fun clone(): Any = super.clone()

}
