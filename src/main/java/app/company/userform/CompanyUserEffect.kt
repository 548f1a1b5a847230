/*
 * One-off effects that a company user form's view model emits for its screen to show: result
 * messages, bottom sheets, an alert and an exit dialog.
 */
package app.company.userform

import app.mvi.UiAction

internal sealed class CompanyUserEffect : UiAction {
    data object ShowSaveSuccess : CompanyUserEffect()
    data object ShowSaveError : CompanyUserEffect()
    data object ShowDeactivationSuccess : CompanyUserEffect()
    data object ShowDeactivationError : CompanyUserEffect()
    data object ShowDeactivateBottomSheet : CompanyUserEffect()
    data object ShowNotAbleToChangeUserAlert : CompanyUserEffect()
    data object ShowExitDialog : CompanyUserEffect()
    data object ShowActivateBottomSheet : CompanyUserEffect()
    data object ShowActivationSuccess : CompanyUserEffect()
}
