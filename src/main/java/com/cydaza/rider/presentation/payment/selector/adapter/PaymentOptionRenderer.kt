/*
 * Shows one payment option in a selector list and reports taps on it. inflate checks the required
 * children of the option layout in order. If all exist, it stores them in binding and sets a row
 * click handler; otherwise it reports the missing ID and returns null. render then copies the
 * item's title, subtitle and image into the bound views.
 */
package com.cydaza.rider.presentation.payment.selector.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import java.lang.ref.WeakReference
import unnamed.ImageLoader
import unnamed.JourneyOptionLabelBinding
import unnamed.LayoutInflaters
import unnamed.PaymentOptionItem
import unnamed.PaymentOptionListener
import unnamed.ViewBindingErrors

class PaymentOptionRenderer(listener: PaymentOptionListener) : Renderer<PaymentOptionItem>() {

    /**
     * Held weakly. Once the listener is collected, get() returns null and taps are ignored.
     */
    val listenerRef = WeakReference(listener)

    lateinit var binding: JourneyOptionLabelBinding

    public override fun clone(): Any = super.clone()

    override fun setUpView(rootView: View) {
        // Intentional empty implementation
    }

    override fun hookListeners(rootView: View) {
        // Intentional empty implementation
    }

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, group, R.layout.renderer_payment_method_option, group, false)
        // missingId follows the lookup in progress, so a failure reports the first absent view.
        // The arrow must exist but is not stored.
        var missingId = R.id.arrow
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.arrow) != null) {
            missingId = R.id.methodIcon
            val methodIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.methodIcon)
            if (methodIcon != null) {
                missingId = R.id.methodSubTitle
                val methodSubTitle = ViewBindings.findChildViewById<TextView>(view, R.id.methodSubTitle)
                if (methodSubTitle != null) {
                    missingId = R.id.methodTitle
                    val methodTitle = ViewBindings.findChildViewById<TextView>(view, R.id.methodTitle)
                    if (methodTitle != null) {
                        val layout = view as RelativeLayout
                        binding = JourneyOptionLabelBinding(layout, methodIcon, methodSubTitle, methodTitle, 5)
                        layout.setOnClickListener {
                            // Reads content at tap time, so the tap reports the option last
                            // rendered into this row.
                            listenerRef.get()?.onPaymentSelected(content)
                        }
                        return binding.root
                    }
                }
            }
        }
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun render() {
        // The subtitle is set as given and is never hidden here, unlike in the payment method list
        // row.
        binding.title.text = content.title
        binding.subtitle.text = content.subtitle
        ImageLoader.load(binding.icon, content.image)
    }
}
