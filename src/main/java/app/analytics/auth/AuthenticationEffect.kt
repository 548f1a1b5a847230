/*
 * One-shot authentication UI actions; the sole one shows an error toast.
 */
package app.analytics.auth

import app.mvi.UiAction

sealed class AuthenticationEffect : UiAction {
    data object ShowErrorToast : AuthenticationEffect()
}
