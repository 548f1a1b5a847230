/*
 * Implements ScaConfirmationAltSource through AdyenScaResource.challenge, the path that calls
 * confirm rather than confirmWithRetry. It applies the injected scheduler provider's threading to
 * the Observable before returning it.
 */
package payment.adyen

import adyen.AdyenScaConfirmationModel
import app.sca.PaymentFlow
import app.sca.ScaState
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class ScaConfirmationAltImpl(
    val resource: AdyenScaResource,
    val threadScheduler: SchedulerProvider2
) : ScaConfirmationAltSource {

    override fun confirm(confirmation: AdyenScaConfirmationModel, flow: PaymentFlow): r_2<ScaState.ScaResult> {
        return resource
            .challenge(confirmation, flow)
            .applySchedulersObservable(threadScheduler)
    }
}
