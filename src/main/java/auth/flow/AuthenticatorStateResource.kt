/*
 * current is volatile, so state() reads it without a lock, while setState, reset and update change
 * it under the instance lock. Every field setter goes through update, which builds the next state
 * by copying the current one with a single field changed.
 */
package auth.flow

import auth2.AccountKind
import auth2.AuthenticatorState
import auth2.PowResult
import auth2.PreAuthorization

/**
 * Holds what the user has entered so far in the authentication flow. Each setter replaces one field
 * and keeps the others; reset starts over with nothing entered.
 */
class AuthenticatorStateResource {

    @Volatile
    private var current = AuthenticatorState(mode = null)

    /**
     * Lock-free read of the last state written; a setter may replace it right after.
     */
    fun state(): AuthenticatorState = current

    @Synchronized
    fun setState(state: AuthenticatorState) {
        current = state
    }

    /**
     * Returns to the same empty state the field starts with.
     */
    @Synchronized
    fun reset() {
        current = AuthenticatorState(mode = null)
    }

    /**
     * Holding the lock across the read, copy and write keeps two setters from racing: each copy
     * starts from the other's result, so neither change is lost.
     */
    @Synchronized
    private fun update(change: AuthenticatorState.() -> AuthenticatorState) {
        current = current.change()
    }

    fun setMode(mode: AccountKind?) = update { copy(mode = mode) }

    /**
     * Same as setMode, but only with a non-null kind.
     */
    fun saveAccountKind(kind: AccountKind) = setMode(kind)

    fun setMobileCountryPrefix(value: String?) = update { copy(mobileCountryPrefix = value) }

    fun setMobilePhoneNumber(value: String?) = update { copy(mobilePhoneNumber = value) }

    fun setCountry(value: String?) = update { copy(country = value) }

    fun setVerificationCode(value: String?) = update { copy(verificationCode = value) }

    fun setEmail(value: String?) = update { copy(email = value) }

    fun setEmailCode(value: String?) = update { copy(emailCode = value) }

    fun setPassword(value: String?) = update { copy(password = value) }

    fun setFirstName(value: String?) = update { copy(firstName = value) }

    fun setLastName(value: String?) = update { copy(lastName = value) }

    fun setPasswordRecoveryCode(value: String?) = update { copy(passwordRecoveryCode = value) }

    fun setPasswordRecoveryEmail(value: String?) = update { copy(passwordRecoveryEmail = value) }

    fun setPowResult(value: PowResult?) = update { copy(powResult = value) }

    fun setFlowId(value: String?) = update { copy(flowId = value) }

    fun setPreAuth(value: PreAuthorization?) = update { copy(preAuth = value) }

    fun setSocialToken(value: String?) = update { copy(socialToken = value) }

    fun setAvatarUrl(value: String?) = update { copy(avatarUrl = value) }

    fun setPhoneNumberVerificationId(value: String?) = update { copy(phoneNumberVerificationId = value) }
}
