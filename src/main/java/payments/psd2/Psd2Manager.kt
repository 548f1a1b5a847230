/*
 * Contract for running a strong-customer-authentication flow from a challenge state to an
 * authorized result, with an optional listener and a running flag.
 */
package payments.psd2

import teltenor.OnboardingAction
import psd22.Psd2Result.AuthorizedResult
import psd22.Psd2Result.ChallengeResult
import io.reactivex.Observable as r_2

interface Psd2Manager {
    fun start(state: ChallengeResult, actionSource: OnboardingAction): r_2<AuthorizedResult>
    fun setCallback(callback: Psd2Callback?)
    val isRunning: Boolean
}
