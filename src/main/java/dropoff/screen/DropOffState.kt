/*
 * Holds the input for DropOffScreen; every field defaults to null, and a null field hides its
 * section.
 */
package dropoff.screen

import advertisement2.AdvertisementState
import app.rating.pricebreakdown.PriceBreakdownData
import paymentmethod.PaymentMethodPriceState

data class DropOffState(
    val paymentMethodPriceState: PaymentMethodPriceState? = null,
    val priceBreakdownData: PriceBreakdownData? = null,
    val advertisement: AdvertisementState? = null
)
