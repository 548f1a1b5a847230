/*
 * Renders a confirmation-list row for an option label. It shows the chosen or default option with
 * an edit action, or a hint with an add action when there is no option. Clicks on the whole row
 * and on the action text both report the label to the listener.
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

internal class JourneyConfirmationOptionLabelRenderer(
    private val listener: JourneyLabelListener
) : BaseRenderer<ZensaRoConfirmationListItem.OptionLabel>() {

    private lateinit var binding: JourneyLabelBinding

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Same layout binding as the text-label renderer; its root is a LinearLayout.
        binding = JourneyLabelBinding.inflate(inflater, container)
        return binding.root as LinearLayout
    }

    override fun hookListeners(view: View?) {
        view?.setOnClickListener { listener.onOptionLabelClicked(content.label) }
        (binding.action as TextView).setOnClickListener { listener.onOptionLabelClicked(content.label) }
    }

    override fun render() {
        with(binding) {
            val label = content.label
            (title as TextView).text = label.text.resolveText(context)
            // A selected option wins over the default; e.g. selectedOption null with defaultOption
            // set shows the default option and the edit action.
            val option = label.selectedOption ?: label.defaultOption
            // The let block ends in setText, which returns Unit, so the run branch executes only
            // when option is null.
            option?.let {
                (secondary as TextView).visibility = View.VISIBLE
                (secondary as TextView).text = option.name

                // A missing description hides the subtitle instead of leaving earlier text
                // visible.
                if (option.description == null) {
                    (subtitle as TextView).visibility = View.GONE
                } else {
                    (subtitle as TextView).visibility = View.VISIBLE
                    (subtitle as TextView).text = option.description
                }
                (action as TextView).setText(R.string.labels_edit)
            } ?: run {
                (secondary as TextView).visibility = View.GONE
                (subtitle as TextView).visibility = View.VISIBLE
                (subtitle as TextView).text = label.hint?.resolveText(context)
                (action as TextView).setText(R.string.labels_add)
            }
        }
    }

    override fun setUpView(view: View?) {
    }
}
