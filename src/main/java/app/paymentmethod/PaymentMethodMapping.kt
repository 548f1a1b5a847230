/*
 * Converts a PaymentMethodApiModel to the domain PaymentMethod, marking it current only when
 * asked.
 */
package app.paymentmethod

import payment8.PaymentMethod

fun PaymentMethodApiModel.toDomain(isCurrent: Boolean = false): PaymentMethod =
    PaymentMethod(id, title, subtitle, gatewayType, variant, state, iconUrl, isCurrent, alternativeIconUrl)
