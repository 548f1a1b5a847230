/*
 * Renders one selectable journey option. inflate checks the item layout's children and stores them
 * in a binding, hookListeners wires row and info-button clicks to the two callbacks, and render
 * fills in the name and description. Both hookListeners and render read the lateinit binding, so
 * inflate must succeed first or they throw.
 */
package com.cydaza.rider.presentation.zensaro.type.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import unnamed.JourneyOptionLabelBinding
import unnamed.LayoutInflaters
import unnamed.RendererCallback
import unnamed.ViewBindingErrors
import unnamed.ViewUtils

internal class JourneyOptionLabelRenderer(
    private val onItemClick: RendererCallback,
    private val onInfoClick: RendererCallback
) : JourneyOptionLabelBaseItemRenderer<JourneyOptionLabelListItem.JourneyOptionLabel>() {

    private lateinit var binding: JourneyOptionLabelBinding

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    override fun hookListeners(view: View) {
        view.setOnClickListener { onItemClick() }
        binding.infoButton.setOnClickListener { onInfoClick() }
    }

    /**
     * Children are checked in the order description, imageView2, infoButton, name, and imageView2
     * only has to exist because it is not passed to the binding.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.renderer_journey_labels_item, parent, false)
        // Verifies that every required child view exists in the inflated layout
        var missingId = R.id.description
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
        if (description != null) {
            missingId = R.id.imageView2
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2) != null) {
                missingId = R.id.infoButton
                val infoButton = ViewBindings.findChildViewById<TextView>(view, R.id.infoButton)
                if (infoButton != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                    if (name != null) {
                        val layout = view as ConstraintLayout
                        binding = JourneyOptionLabelBinding(layout, description, infoButton, name, 4, false)
                        return layout
                    }
                }
            }
        }
        // On the first missing child the binding stays unset, the error is reported and null is
        // returned.
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun render() {
        with(binding) {
            name.text = content.option.name
            // A null description hides both the description and the info button, so the button can
            // only appear when a description is present.
            content.option.description?.let { description ->
                this.description.text = description
                this.description.visibility = View.VISIBLE
                val updateInfoButton: (Boolean) -> Unit = { isEllipsized ->
                    infoButton.visibility = if (isEllipsized) View.VISIBLE else View.GONE
                }
                // The ellipsis check runs in the ViewUtils.doOnLayout callback because a
                // TextView's layout can be null before the view is laid out, and a null layout or
                // zero lines hides the button.
                ViewUtils.doOnLayout(this.description) {
                    val layout = this.description.layout
                    // Only the last line is checked: an ellipsis count of, say, 5 means the text
                    // is cut off and the button shows, while a count of 0 hides it.
                    updateInfoButton(
                        layout != null && layout.lineCount > 0 &&
                            layout.getEllipsisCount(layout.lineCount - 1) > 0
                    )
                }
            } ?: run {
                this.description.visibility = View.GONE
                infoButton.visibility = View.GONE
            }
        }
    }

}
