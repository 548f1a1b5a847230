/*
 * Contract for confirming an SCA confirmation model within a payment flow, with results delivered
 * as RxJava observables of ScaResult; a second method with the same inputs carries a retry name.
 */
package app.brivinia

import adyen.AdyenScaConfirmationModel
import app.sca.PaymentFlow
import app.sca.ScaState
import io.reactivex.Observable

interface BriviNiaRepository {
    fun confirm(confirmationModel: AdyenScaConfirmationModel, flow: PaymentFlow): Observable<ScaState.ScaResult>
    fun confirmWithRetry(confirmationModel: AdyenScaConfirmationModel, flow: PaymentFlow): Observable<ScaState.ScaResult>
}
