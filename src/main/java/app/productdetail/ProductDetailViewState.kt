/*
 * Screen state for product detail, pairing the vehicle detail with stops, payment method and
 * display extras, and every field defaults to null so it can be built with no arguments.
 */
package app.productdetail

import viewstate.ViewState
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo

data class ProductDetailViewState(
    val vehicleDetail: ProductDetailUI? = null,
    val stops: List<Stop>? = null,
    val paymentMethod: PaymentMethodInfo? = null,
    val distanceFormatted: String? = null,
    val tag: String? = null,
    val productOnboardingKey: String? = null
) : ViewState
