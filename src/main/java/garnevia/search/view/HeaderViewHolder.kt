/*
 * Renders the header row of the label search list by inflating the searching layout, and binds no
 * item data.
 */
package garnevia.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RendererZensaRoSearchingBinding

class HeaderViewHolder : LabelItemRenderer<GarneViaItem.HeaderItem>() {

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        return RendererZensaRoSearchingBinding.inflate(inflater, parent, false).root
    }
}
