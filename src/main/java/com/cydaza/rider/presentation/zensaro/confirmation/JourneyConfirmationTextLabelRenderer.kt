/*
 * Renders a confirmation-list row for a free-text label. The title is the label's name and the
 * secondary text is always hidden. Below it, the row shows either the entered value with an edit
 * action or the label's description with an add action. Row and action clicks both report the
 * label to the listener.
 */
package com.cydaza.rider.presentation.zensaro.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BaseRenderer
import unnamed.JourneyLabelBinding
import unnamed.JourneyLabelListener
import unnamed.resolveText

internal class JourneyConfirmationTextLabelRenderer(
    private val listener: JourneyLabelListener
) : BaseRenderer<ZensaRoConfirmationListItem.TextLabel>() {

    private lateinit var binding: JourneyLabelBinding

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = JourneyLabelBinding.inflate(inflater, container)
        return binding.root as LinearLayout
    }

    override fun hookListeners(view: View?) {
        // Both handlers read content when clicked, so they report whichever label is bound then.
        view?.setOnClickListener { listener.onTextLabelClicked(content.label) }
        (binding.action as TextView).setOnClickListener { listener.onTextLabelClicked(content.label) }
    }

    override fun render() {
        with(binding) {
            val label = content.label
            (title as TextView).text = label.name.resolveText(context)

            (secondary as TextView).visibility = View.GONE

            // The let block ends in setText, which returns Unit, so run executes only when value
            // is null; e.g. value "abc" shows abc in the subtitle and hides the description.
            label.value?.let {
                (subtitle as TextView).visibility = View.VISIBLE
                (description as TextView).visibility = View.GONE
                (subtitle as TextView).text = it
                (action as TextView).setText(R.string.labels_edit)
            } ?: run {
                (subtitle as TextView).visibility = View.GONE
                (description as TextView).visibility = View.VISIBLE
                (description as TextView).text = label.description?.resolveText(context)
                (action as TextView).setText(R.string.labels_add)
            }
        }
    }

    override fun setUpView(view: View?) {
    }
}
