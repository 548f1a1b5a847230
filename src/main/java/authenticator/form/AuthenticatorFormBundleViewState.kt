/*
 * The serializable state handed into the authenticator form. It carries the credential and flow it
 * works on and the onboarding entry it came from, which may be null, plus an optional whisper and
 * masked email list.
 */
package authenticator.form

import androidx.compose.runtime.internal.StabilityInferred
import auth2.Credential
import auth2.Flow
import authenticator.OnboardingEntry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import viewstate.ViewState

/**
 * The fixed SerialName keeps the encoded type name apart from this class's package.
 */
@StabilityInferred(0)
@Serializable
@SerialName("com.cydaza.rider.presentation.authenticator.form.AuthenticatorFormBundleViewState")
internal data class AuthenticatorFormBundleViewState(
    val credential: Credential,
    val flow: Flow,
    val source: OnboardingEntry?,
    val whisper: String? = null,
    val maskedEmails: List<String>? = null
) : ViewState
