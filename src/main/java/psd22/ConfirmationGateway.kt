/*
 * Confirms a Psd2ConfirmationModel for an OnboardingAction, emitting Psd2Result values through an
 * Observable.
 */
package psd22

import teltenor.OnboardingAction
import io.reactivex.Observable as r_2

interface ConfirmationGateway {
    fun confirm(confirmation: Psd2ConfirmationModel, actionSource: OnboardingAction): r_2<Psd2Result>
}
