/*
 * Renders a payment method that cannot be used. After the shared render, it greys the subtitle
 * with the secondary text colour. It shows the unavailable heading, marked with markAsHeading,
 * only when the state is not deletable, and it always hides the selection checkbox.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.cydaza.rider.R
import unnamed.PaymentMethodListener
import unnamed.markAsHeading
import com.cydaza.rider.presentation.utils.setVisible

class UnavailablePaymentMethodRenderer(listener: PaymentMethodListener) :
    PaymentMethodRenderer(listener) {

    override fun setUpView(rootView: View) {
        // Intentional empty implementation
    }

    override fun hookListeners(rootView: View) {
        // Intentional empty implementation
    }

    override fun render() {
        super.render()
        binding.info.methodSubTitle.setTextColor(ContextCompat.getColor(rootView.context, R.color.default_body_text_secondary))
        binding.availabilityHeading.run {
            setText(R.string.payment_method_unavailable)
            markAsHeading()
            setVisible(!content.state.isDeletable)
        }
        binding.activeCheckBox.visibility = View.GONE
    }
}
