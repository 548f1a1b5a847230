/*
 * Wraps a Psd2Api and passes both calls through unchanged, adding no scheduling of its own;
 * ChallengeConfirmation and IdentifyConfirmation apply schedulers afterwards.
 */
package psd22

import teltenor.OnboardingAction
import io.reactivex.Observable as r_2

class Psd2Resource(private val psd2Api: Psd2Api) {

    fun challenge(psd2ConfirmationModel: Psd2ConfirmationModel,  actionSource: OnboardingAction): r_2<Psd2Result> =
            psd2Api.challenge(psd2ConfirmationModel,actionSource)

    fun identify(psd2ConfirmationModel: Psd2ConfirmationModel, actionSource: OnboardingAction): r_2<Psd2Result> =
            psd2Api.identify(psd2ConfirmationModel,actionSource)

}
