/*
 * Renders a section title row. inflateView creates the binding and render writes the item's title
 * into it, so inflation must come before render.
 */
package garnevia.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ZensaRoTitleBinding

class TitleViewHolder : LabelItemRenderer<GarneViaItem.TitleItem>() {
    private lateinit var binding: ZensaRoTitleBinding

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        binding = ZensaRoTitleBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        super.render()
        binding.titleText.text = content.title
    }
}
