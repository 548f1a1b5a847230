/*
 * Declares identify and challenge calls that share one signature, each returning an Observable of
 * Psd2Result values.
 */
package psd22

import teltenor.OnboardingAction
import io.reactivex.Observable as r_2

interface Psd2Api {
    fun identify(psd2ConfirmationModel: Psd2ConfirmationModel, actionSource: OnboardingAction): r_2<Psd2Result>
    fun challenge(psd2ConfirmationModel: Psd2ConfirmationModel,  actionSource: OnboardingAction): r_2<Psd2Result>
}
