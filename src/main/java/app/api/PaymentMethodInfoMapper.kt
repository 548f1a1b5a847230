/*
 * Copies a domain payment method's id, formatted text, icon, gateway and state one field at a time
 * into its API model.
 */
package app.api

import app.user.PaymentMethodInfoApiModel
import com.cydaza.rider.domain.payment.PaymentMethodInfo

fun PaymentMethodInfo.toPaymentMethodInfoModel(): PaymentMethodInfoApiModel {
    return PaymentMethodInfoApiModel(
        id = this.id,
        formattedText = this.formattedText,
        icon = this.icon,
        gateway = this.gateway,
        state = this.state
    )
}
