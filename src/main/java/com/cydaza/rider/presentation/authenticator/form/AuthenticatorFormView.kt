package com.cydaza.rider.presentation.authenticator.form

import com.cydaza.rider.presentation.base.BaseView

/**
 * The email or name form of the sign-in flow. Fields are looked up by their tag, the name of
 * their FormField.
 */
interface AuthenticatorFormView : BaseView {

    fun render(uiCredential: AuthenticatorUI)

    fun setButtonEnabled()

    fun setButtonDisabled()

    fun focusOnTheFirstField()

    fun showError(fieldTag: String, errorMessage: String)

    fun hideError(fieldTag: String)

    /**
     * A null message shows the generic sign-in error.
     */
    fun showUnknownError(errorMessage: String?)
}
