/*
 * Pairs an optional subtitle with an optional icon URL string.
 */
package app.miverio

data class PaymentDetailInfo(val subtitle: String?,
                             val iconUrl: String?)
