/*
 * Renders one journey option row. inflateView creates the binding that onViewReady and render both
 * use, so inflation must come first. render always sets the name. With a description it shows the
 * text and sets the info button's visibility from the flag observeEllipsis reports, and without
 * one it hides both. Clicks on the row and on the info button pass the current content and index
 * to the two constructor callbacks.
 */
package garnevia.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RendererZensaRoItemBinding
import app.imageloader.hide
import app.imageloader.observeEllipsis
import app.imageloader.setVisible
import app.imageloader.show

class JourneyOptionViewHolder(
    private val onItemClick: (GarneViaItem.JourneyOptionItem, Int) -> Unit,
    private val onMoreInfoClick: (GarneViaItem.JourneyOptionItem, Int) -> Unit
) : LabelItemRenderer<GarneViaItem.JourneyOptionItem>() {

    /**
     * Assigned only in inflateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RendererZensaRoItemBinding

    private fun setInfoButtonVisible(binding: RendererZensaRoItemBinding, visible: Boolean) {
        binding.infoButton.setVisible(visible)
    }

    override fun onViewReady(rootView: View) {
        super.onViewReady(rootView)
        rootView.setOnClickListener(this::onItemClicked)
        binding.infoButton.setOnClickListener(this::onMoreInfoClicked)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        binding = RendererZensaRoItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        super.render()
        binding.name.text = content.option.name
        val description = content.option.description
        if (description != null) {
            binding.description.text = description
            binding.description.show()
            binding.description.observeEllipsis { setInfoButtonVisible(binding, it) }
        } else {
            hideDescriptionAndInfo()
        }
    }

    private fun hideDescriptionAndInfo() {
        binding.description.hide()
        binding.infoButton.hide()
    }

    private fun onItemClicked(view: View) {
        // content and index are read when the click happens, not when the listener is set.
        onItemClick.invoke(content, index)
    }

    private fun onMoreInfoClicked(view: View) {
        onMoreInfoClick.invoke(content, index)
    }
}
