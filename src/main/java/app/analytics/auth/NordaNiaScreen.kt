/*
 * Maps a domain Psd2Action to the provider Psd2Action by passing its five fields in order.
 */
package app.analytics.auth

import com.cydaza.rider.sca.provider.adyen.Psd2Action

fun com.cydaza.rider.domain.payment.sca.psd2.Psd2Action.toPsd2Action(): Psd2Action =
    Psd2Action(paymentData, token, type, paymentMethodType, extraInfo)
