/*
 * Draws a payment method that is about to expire. It reuses the active-method rendering and then
 * shows the expiration text in the negative action color. It adds no listeners or view setup of
 * its own.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.cydaza.rider.R
import unnamed.PaymentMethodListener

class AboutToExpirePaymentMethodRenderer(
    listener: PaymentMethodListener
) : PaymentMethodActiveRenderer(listener) {

    override fun hookListeners(rootView: View) {}

    /**
     * super.render runs first, so this color replaces whatever color the parent set.
     */
    override fun render() {
        super.render()

        with(binding) {
            methodInfo.expirationText.setTextColor(
                ContextCompat.getColor(rootView.context, R.color.default_action_negative)
            )
        }
    }

    override fun setUpView(rootView: View?) {}
}
