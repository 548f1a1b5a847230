/*
 * Shows one experiment as a card in an admin list and forwards taps on the card to the callback
 * given to the constructor. inflate finds four text views inside the card and stores them, with
 * the card, in a binding. hookListeners and render both read that lateinit binding, so both depend
 * on inflate having succeeded. render sets the key, variant and description texts, and shows the
 * override marker only for overridden items.
 */
package com.cydaza.rider.presentation.admin.experiments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.ExperimentCallback
import experiments3.ExperimentUI as ExperimentItem
import unnamed.ItemBinding
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors
import com.cydaza.rider.presentation.utils.setVisible

class ExperimentsRenderer(private val callback: ExperimentCallback) : Renderer<ExperimentItem>() {

    private lateinit var binding: ItemBinding

    override fun hookListeners(view: View) {
        (binding.thirdView as CardView).run {
            setOnClickListener {
                // content is read when the tap happens, not when the listener is set, so a
                // recycled card reports the item it is showing at that moment.
                callback.onClickItem(content)
            }
        }
    }

    override fun setUpView(view: View) {
    }

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, viewGroup, R.layout.renderer_experiment_item, viewGroup, false)
        // `id` always holds the view currently being looked up, so the error message names the
        // first one that is absent.
        var id = R.id.experimentName
        val experimentName = ViewBindings.findChildViewById<TextView>(view, R.id.experimentName)
        if (experimentName != null) {
            val card = view as CardView
            id = R.id.overrideFlag
            val overrideFlag = ViewBindings.findChildViewById<TextView>(view, R.id.overrideFlag)
            if (overrideFlag != null) {
                id = R.id.variantDescription
                val variantDescription = ViewBindings.findChildViewById<TextView>(view, R.id.variantDescription)
                if (variantDescription != null) {
                    id = R.id.variantValue
                    val variantValue = ViewBindings.findChildViewById<TextView>(view, R.id.variantValue)
                    if (variantValue != null) {
                        // The card is passed both as root and as a view slot; hookListeners and
                        // render reach it as thirdView, while secondView, fourthView and fifthView
                        // serve as overrideFlag, variantDescription and variantValue.
                        binding = ItemBinding(card, experimentName, card, overrideFlag, variantDescription, variantValue)
                        return card
                    }
                }
            }
        }
        ViewBindingErrors.missingRequiredView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    /**
     * Visibility is set on every bind, so a recycled card hides the override marker again when the
     * new item is not overridden.
     */
    override fun render() {

        (binding.secondView as TextView).setVisible(content.isOverriden)

        (binding.firstView as TextView).text = content.key
        (binding.fifthView as TextView).text = content.variant
        (binding.fourthView as TextView).text = content.description
    }
}
