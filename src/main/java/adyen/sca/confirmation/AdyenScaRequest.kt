/*
 * Builds the confirmation request from a confirmation model, taking actionSource from the payment
 * flow's value.
 */
package adyen.sca.confirmation

import adyen.AdyenScaConfirmationModel
import app.sca.PaymentFlow

internal fun AdyenScaConfirmationModel.toConfirmationRequest(flow: PaymentFlow): AdyenSCAConfirmationRequest {
    return AdyenSCAConfirmationRequest(
        token = token,
        paymentData = paymentData,
        actionSource = flow.value,
        extraInfo = extraInfo,
    )
}
