/*
 * Builds the confirmation request from a Psd2ConfirmationModel, with the onboarding action's value
 * as action source.
 */
package psd2

import teltenor.OnboardingAction
import psd22.Psd2ConfirmationModel

fun Psd2ConfirmationModel.toConfirmationRequest(actionSource: OnboardingAction): Psd2ConfirmationRequestApiModel {
    return Psd2ConfirmationRequestApiModel(token, paymentData, actionSource.value, extraInfo)
}
