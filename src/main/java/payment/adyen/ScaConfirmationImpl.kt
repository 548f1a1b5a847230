/*
 * Implements ScaConfirmationSource through AdyenScaResource.authorize, which calls
 * confirmWithRetry. It then applies the injected scheduler provider's threading to the resulting
 * Observable before handing it back.
 */
package payment.adyen

import adyen.AdyenScaConfirmationModel
import app.sca.PaymentFlow
import app.sca.ScaState
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import io.reactivex.Observable as r_2

class ScaConfirmationImpl(val resource: AdyenScaResource, val threadScheduler: SchedulerProvider2) : ScaConfirmationSource {

    override fun confirm(confirmation: AdyenScaConfirmationModel, flow: PaymentFlow): r_2<ScaState.ScaResult> {
        return resource
            .authorize(confirmation, flow)
            .applySchedulersObservable(threadScheduler)
    }
}
