/*
 * Renders one free-text label row in the confirmation list, using the same item layout as the
 * option rows. Taps on the row or its button go to the owner's callback with the item and its
 * index. The binding is set in inflateView and used by onViewReady and render, so inflation must
 * come first.
 */
package presentation.zensaro.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import app.binding.JourneyConfirmationItemBinding
import app.imageloader.hide
import app.imageloader.show
import app.ui.base.PositionedRenderer
import com.cydaza.rider.presentation.zensaro.resolveText

class TextLabelItemDelegate(
    private val onItemClick: (GarneViaItem.TextLabel, Int) -> Unit
) : PositionedRenderer<GarneViaItem.TextLabel>() {
    private lateinit var binding: JourneyConfirmationItemBinding

    override fun onViewReady(rootView: View?) {
        // Row and button share one callback, so a tap on either reports the same item and index.
        rootView?.setOnClickListener { onItemClick(content, index) }

        binding.button.setOnClickListener {
            onItemClick(content, index)
        }
    }

    override fun onInflated(rootView: View?) {
    }

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = JourneyConfirmationItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        // Título siempre el del label
        binding.title.text = content.label.name.resolveText(context)

        // Con valor se muestra la descripción; sin valor, el placeholder
        binding.value.hide()
        // A present value goes into the description field and the placeholder is hidden; otherwise
        // the placeholder shows the label's own description.
        if (content.label.value != null) {
            binding.description.show()
            binding.placeholder.hide()
            binding.description.text = content.label.value
            binding.button.setText(R.string.labels_edit)
        } else {
            binding.description.hide()
            binding.placeholder.show()
            // A null description leaves the placeholder visible but empty.
            binding.placeholder.text = content.label.description?.resolveText(context)
            binding.button.setText(R.string.labels_add)
        }
    }
}
