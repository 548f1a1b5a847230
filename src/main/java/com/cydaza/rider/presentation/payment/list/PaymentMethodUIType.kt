/*
 * Lists the kinds of payment-method entries shown in the UI.
 */
package com.cydaza.rider.presentation.payment.list

enum class PaymentMethodUIType {
    GATEWAY, FAKE_GATEWAY
}
