/*
 * Renders the row that offers to add a payment method. inflate checks that the icon and title
 * views exist, binds the root layout and sends clicks to the listener. render dims the row and
 * blocks clicks when the entry is disabled.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import java.lang.ref.WeakReference
import unnamed.AddPaymentMethodBinding
import unnamed.LayoutInflaters
import unnamed.PaymentListEntry
import unnamed.PaymentMethodListener
import unnamed.ViewBindingErrors

class AddPaymentMethodRenderer(listener: PaymentMethodListener) : Renderer<PaymentListEntry.PaymentMethodEntry>() {

    private lateinit var binding: AddPaymentMethodBinding
    /**
     * The listener is held weakly, so this renderer does not keep it alive; if it has been
     * collected, a click does nothing.
     */
    private val ownerRef: WeakReference<PaymentMethodListener> = WeakReference(listener)

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.renderer_add_payment_method, parent, false)
        // missingId follows the view being checked, so the error names the first missing child.
        var missingId = R.id.methodIcon
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.methodIcon) != null) {
            missingId = R.id.methodTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.methodTitle) != null) {
                val layout = view as ConstraintLayout
                // Both binding arguments are the same root layout.
                binding = AddPaymentMethodBinding(layout, layout)
                // The listener is attached once, at inflate; render only switches clickability on
                // later binds.
                layout.setOnClickListener { ownerRef.get()?.showAddPaymentMethod() }
                return binding.root
            }
        }
        ViewBindingErrors.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * For an enabled entry, the row is clickable and uses the enabled_alpha resource; otherwise it
     * is not clickable and uses disabled_alpha. The alpha values come from dimension resources and
     * not from code.
     */
    override fun render() {
        with(binding.clickableItem) {
            if (content.enabled) {
                isClickable = true
                alpha = context.resources.getFloat(R.dimen.enabled_alpha)
            } else {
                isClickable = false
                alpha = context.resources.getFloat(R.dimen.disabled_alpha)
            }
        }
    }

    override fun hookListeners(rootView: View) {}

    override fun setUpView(rootView: View?) {}

    override fun clone(): Any = super.clone()
}
