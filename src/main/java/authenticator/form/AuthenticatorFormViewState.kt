/*
 * Immutable snapshot of an authenticator form screen: loading and error flags, heading texts,
 * legal and report toggles, button enablement and the ordered fields to render.
 */
package authenticator.form

import app.mvi.ViewEvent

data class AuthenticatorFormViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val includeLegalText: Boolean = false,
    val continueButtonEnabled: Boolean = false,
    val showReportText: Boolean = false,
    val fields: kotlinx.collections.immutable.ImmutableList<AuthenticatorUIField> = kotlinx.collections.immutable.persistentListOf()
) : ViewEvent
