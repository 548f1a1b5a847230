/*
 * Contract for confirming an SCA step, returning an Observable of ScaResult for the given flow.
 */
package payment.adyen

import adyen.AdyenScaConfirmationModel
import app.sca.PaymentFlow
import app.sca.ScaState
import io.reactivex.Observable as r_2

interface ScaConfirmationAltSource {
    fun confirm(confirmation: AdyenScaConfirmationModel, flow : PaymentFlow): r_2<ScaState.ScaResult>
}
