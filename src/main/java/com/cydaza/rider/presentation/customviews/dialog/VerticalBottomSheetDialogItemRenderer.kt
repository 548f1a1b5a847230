/*
 * Renders one bottom sheet option as text coloured according to its style. A click on the row
 * forwards the current item to the listener. inflate checks that both the option text and the
 * loader views exist and keeps a binding to the text. If either is missing, it reports the first
 * missing id and returns null. render needs that binding.
 */
package com.cydaza.rider.presentation.customviews.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.BottomSheetItem
import unnamed.BottomSheetItemBinding
import unnamed.BottomSheetItemListener
import unnamed.BottomSheetItemStyle
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors

class VerticalBottomSheetDialogItemRenderer(private val handler: BottomSheetItemListener) :
    Renderer<BottomSheetItem>() {

    /**
     * Assigned only when inflate finds both children, and render uses it without checking.
     */
    private lateinit var binding: BottomSheetItemBinding

    public override fun clone(): Any {
        return super.clone()
    }

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        val view = LayoutInflaters.inflate(
            inflater,
            group,
            R.layout.renderer_bottom_sheet_item,
            group,
            false
        )
        // Id of the view reported when a required child is missing
        var missingId = R.id.bottomSheetListOption
        val bottomSheetListOption = ViewBindings.findChildViewById<TextView>(view, R.id.bottomSheetListOption)
        if (bottomSheetListOption != null) {
            missingId = R.id.loader
            // The loader only has to be present; it is not passed into the binding.
            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.loader) != null) {
                val layout = view as FrameLayout
                binding = BottomSheetItemBinding(layout, bottomSheetListOption, 0)
                return layout
            }
        }
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun hookListeners(view: View) {
        // content is read at click time, so the listener gets the item currently rendered.
        view.setOnClickListener { handler.onItemClickListener(content) }
    }

    override fun render() {
        binding.apply {
            bottomSheetListOption.text = content.text
            bottomSheetListOption.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (content.style) {
                        // All three non-destructive styles share the primary action colour; only
                        // DESTRUCTIVE uses the negative colour.
                        BottomSheetItemStyle.PRIMARY,
                        BottomSheetItemStyle.SECONDARY,
                        BottomSheetItemStyle.TERTIARY -> R.color.default_action_primary
                        BottomSheetItemStyle.DESTRUCTIVE -> R.color.default_action_negative
                    }
                )
            )
        }
    }
}
