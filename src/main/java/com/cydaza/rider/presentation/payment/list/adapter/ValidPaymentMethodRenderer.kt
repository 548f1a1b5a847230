/*
 * Renders a usable payment method. It runs the parent render and then sets the subtitle to the
 * secondary body text colour, leaving view setup and listener hooks empty.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.cydaza.rider.R
import unnamed.PaymentMethodListener

class ValidPaymentMethodRenderer(listener: PaymentMethodListener) :
    PaymentMethodActiveRenderer(listener) {

    override fun setUpView(rootView: View) {
        // Intentional empty implementation
    }

    override fun hookListeners(rootView: View) {
        // Intentional empty implementation
    }

    override fun render() {
        super.render()
        binding.info.methodSubTitle.setTextColor(ContextCompat.getColor(rootView.context, R.color.default_body_text_secondary))
    }
}
