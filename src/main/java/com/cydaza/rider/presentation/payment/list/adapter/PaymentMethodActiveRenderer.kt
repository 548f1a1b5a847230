/*
 * Shared rendering for active payment methods: after the base rendering, it sets the checkbox from
 * the item's state and hides the status text.
 */
package com.cydaza.rider.presentation.payment.list.adapter

import androidx.core.view.isVisible
import unnamed.ActivePaymentMethodState
import unnamed.PaymentMethodListener
import unnamed.setEnabledState

abstract class PaymentMethodActiveRenderer(listener: PaymentMethodListener) : PaymentMethodRenderer(listener) {

    override fun render() {
        super.render()

        with(binding) {
            checkBox.apply {
                setEnabledState(content.state.isEnabled)
                // Only an ActivePaymentMethodState is checked; any other state leaves the box
                // unchecked, even when it is enabled.
                isChecked = content.state is ActivePaymentMethodState
            }
            statusText.isVisible = false
        }
    }
}
