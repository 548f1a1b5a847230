/*
 * Has the same confirm signature as ConfirmationGateway; IdentifyConfirmation implements this one,
 * and ChallengeConfirmation implements ConfirmationGateway.
 */
package psd22

import teltenor.OnboardingAction
import io.reactivex.Observable as r_2

interface ConfirmationPort {
    fun confirm(confirmation: Psd2ConfirmationModel, actionSource: OnboardingAction): r_2<Psd2Result>
}
