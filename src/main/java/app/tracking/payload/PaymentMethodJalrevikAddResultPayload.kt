/*
 * Records a user ID, optional payment method info, how the input was entered (InputType) and a
 * success flag; info may be null.
 */
package app.tracking.payload

import analytics.DomainModel
import com.cydaza.rider.domain.payment.PaymentMethodInfo

data class PaymentMethodJalrevikAddResultPayload(
    val userId: String,
    val paymentMethodInfo: PaymentMethodInfo?,
    val inputType: InputType,
    val success: Boolean
) : DomainModel
