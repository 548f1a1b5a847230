/*
 * Contract for running SCA on a state within a payment flow, emitting the authorized states as an
 * Observable.
 */
package app.sca

import io.reactivex.Observable

interface ScaProvider {

    fun authorize(
        state: ScaState,
        flow: PaymentFlow,
        callback: ScaCallback,
    ): Observable<AuthorizedState>
}
