/*
 * Draws an expired payment method. After the base rendering it greys the expiration text, shows
 * the expired status, and hides the checkbox. It adds no listeners.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cydaza.rider.R
import unnamed.PaymentMethodListener
import unnamed.TextStyles
import unnamed.setEnabledState

class ExpiredPaymentMethodRenderer(
    listener: PaymentMethodListener
) : PaymentMethodRenderer(listener) {

    override fun render() {
        super.render()

        with(binding) {
            methodInfo.expirationText.setTextColor(ContextCompat.getColor(rootView.context, R.color.default_body_text_secondary))
            with(statusText) {
                setText(R.string.expired)
                TextStyles.applyStatusStyle(this)
                // The status text is enabled when the state is not available. For an expired
                // method, where isAvailable is false, this gives an enabled status label.
                setEnabledState(!content.state.isAvailable())
            }
            checkBox.isVisible = false
        }
    }

    override fun setUpView(rootView: View?) {
    }

    override fun hookListeners(rootView: View) {
    }
}
