/*
 * Renders a FeedbackOption as a row with a CheckBox and a label, and passes the option to a
 * callback when the row is tapped. The callback defaults to doing nothing, so a renderer built
 * without one still shows rows but ignores taps. render depends on inflate having set the lateinit
 * binding.
 */
package com.cydaza.rider.presentation.rating.feedbackoption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.ViewBindingErrors as BindingErrors
import unnamed.FeedbackOption
import unnamed.FeedbackOptionBinding
import unnamed.LayoutInflaters

class RatingFeedbackOptionRenderer(
        private val callback: (FeedbackOption) -> Unit = {}
) : Renderer<FeedbackOption>() {

    private lateinit var binding: FeedbackOptionBinding

    public override fun clone(): Any = super.clone()

    // When content is null, the labelled return ends the listener early, so the callback only ever
    // gets a non-null option.
    override fun hookListeners(rootView: View) {
        rootView.setOnClickListener {
            callback(content ?: return@setOnClickListener)
        }
    }

    // missingId follows the lookup in progress, so the error names optionIndicator if the CheckBox
    // is absent, and optionName otherwise.
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.rating_feedback_option_item_layout, parent, false)
        var missingId = R.id.optionIndicator
        val optionIndicator = ViewBindings.findChildViewById<CheckBox>(view, R.id.optionIndicator)
        if (optionIndicator != null) {
            missingId = R.id.optionName
            val optionName = ViewBindings.findChildViewById<TextView>(view, R.id.optionName)
            if (optionName != null) {
                val root = view as ConstraintLayout
                binding = FeedbackOptionBinding(root, optionIndicator, optionName, 7)
                return root
            }
        }
        BindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    // The checkbox is set from content.selected on every render, so it shows the option model
    // rather than an earlier tap. The label is resolved against the renderer's context.
    override fun render() {
        (binding.optionName as TextView).text = content.label.resolve(context)
        (binding.optionIndicator as CheckBox).isChecked = content.selected
    }
}
