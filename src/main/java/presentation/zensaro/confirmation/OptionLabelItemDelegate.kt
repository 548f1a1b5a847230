/*
 * Renders one option label row of the confirmation list and reports taps on the row or its button
 * to the owner's callback, along with the item and its index. inflateView must run before
 * onViewReady and render, because it sets the binding that both of them use. render fills in the
 * title, the chosen value and the description, and switches the button text between edit and add.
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

class OptionLabelItemDelegate(
    private val onItemClick: (GarneViaItem.OptionLabel, Int) -> Unit
) : PositionedRenderer<GarneViaItem.OptionLabel>() {
    /**
     * Set only in inflateView, so reading it before inflation throws.
     */
    private lateinit var binding: JourneyConfirmationItemBinding

    override fun onViewReady(rootView: View?) {
        // Click en la row principal también notifica el item
        rootView?.setOnClickListener { onItemClick(content, index) }

        // Y también al botón
        binding.button.setOnClickListener {
            // content and index are read when the click fires, not when the listener is attached.
            onItemClick(content, index)
        }
    }

    override fun onInflated(rootView: View?) {}

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = JourneyConfirmationItemBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun render() {
        // Label principal
        binding.title.text = content.label.name.resolveText(context)

        // Valor seleccionado (si hay)
        val selectedText = content.label.getSelectedOrDefault()
        // A null result means nothing is chosen, so the else branch shows the label's own
        // description and the add text instead.
        if (selectedText != null) {
            binding.value.show()
            binding.value.setText(selectedText.name)

            // Descripción opcional
            val desc = selectedText.description
            if (desc != null) {
                binding.description.show()
                binding.description.text = desc
            } else {
                // Both outcomes set visibility explicitly, so a later render never keeps the state
                // left by an earlier one.
                binding.description.hide()
            }

            binding.button.setText(R.string.labels_edit)
        } else {
            // Sin selección: se muestra la descripción del label
            binding.value.hide()

            binding.description.show()
            // If the label has no description, the text is set to null, which shows as empty while
            // the view stays visible.
            binding.description.text = content.label.description?.resolveText(context)

            binding.button.setText(R.string.labels_add)
        }
    }
}
