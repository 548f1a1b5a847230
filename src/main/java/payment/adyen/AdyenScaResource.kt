/*
 * Thin wrapper over BriviNiaRepository that offers two ways to confirm an SCA step. authorize goes
 * through confirmWithRetry and challenge through plain confirm. Both return the repository's
 * Observable unchanged.
 */
package payment.adyen

import adyen.AdyenScaConfirmationModel
import app.brivinia.BriviNiaRepository
import app.sca.PaymentFlow
import app.sca.ScaState
import io.reactivex.Observable as r_2

class AdyenScaResource(private val adyenSCAApi: BriviNiaRepository){

    fun authorize(confirmationModel: AdyenScaConfirmationModel, flow: PaymentFlow): r_2<ScaState.ScaResult> {
        return adyenSCAApi.confirmWithRetry(confirmationModel, flow)
    }

    fun challenge(confirmationModel: AdyenScaConfirmationModel, flow: PaymentFlow): r_2<ScaState.ScaResult> {
        return adyenSCAApi.confirm(confirmationModel, flow)
    }
}
