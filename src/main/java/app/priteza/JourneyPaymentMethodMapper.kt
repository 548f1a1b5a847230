/*
 * Copies a payment method's subtitle and icon URL, in that order, into PaymentDetailInfo.
 */
package app.priteza

import app.miverio.PaymentDetailInfo

fun JourneyPaymentMethodApiModel.toPaymentMethod(): PaymentDetailInfo {
    return PaymentDetailInfo(subtitle, iconUrl)
}
