/*
 * Implements ScaProvider by passing each result state, its payment flow and its callback to
 * AdyenScaFlow.startSca. It returns that Observable as is. ScaResult is the only direct subtype of
 * the sealed ScaState, so one branch covers every case.
 */
package app.sca

import adyen.AdyenScaFlow
import io.reactivex.Observable

class AdyenScaProvider(private val adyenSCAManager: AdyenScaFlow) : ScaProvider {
    override fun authorize(
        state: ScaState,
        flow: PaymentFlow,
        callback: ScaCallback
    ): Observable<AuthorizedState> {
        return when (state) {
            is ScaState.ScaResult -> adyenSCAManager.startSca(
                state = state,
                flow = flow,
                callback = callback
            )
        }
    }
}
