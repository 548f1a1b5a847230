/*
 * Screen for entering a new password twice, where the presenter makes the decisions and this view
 * only shows results. onAttach links the presenter to this view. setupViews then sends text
 * changes, continue clicks and keyboard visibility to the presenter and calls onViewCreated.
 * Setting state to Loading locks both fields and shows the button's spinner, and Idle unlocks
 * them. Focus and keyboard go to the password field once the enter animation ends.
 */
package com.cydaza.rider.presentation.authenticator.passwordrecovery.resetpassword

import android.content.Context
import com.cydaza.rider.R
import app.lifecycle.PresenterField as InjectedPresenter
import com.cydaza.rider.presentation.base.AnimatedFragment
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.utils.runWhenAttached as runSafely
import com.cydaza.rider.presentation.utils.addKeyboardListener as setKeyboardVisibilityListener
import com.cydaza.rider.presentation.utils.showKeyboard
import app.ui.utils.UpdateTrigger as FocusPolicy
import app.ui.utils.setThrottledClickListener as setOnSafeClickListener
import com.cydaza.rider.extensions.showMessage as showSnackbar
import kotlinx.android.synthetic.main.fragment_authenticator_recovery_password.*

class PasswordResetFragment : AnimatedFragment(), PasswordResetView {
    override val layoutRes: Int = R.layout.fragment_authenticator_recovery_password

    @InjectedPresenter
    lateinit var presenter: PasswordResetPresenter

    // Kotlin does not run the setter for this initial value, so the fields stay editable until
    // state is first assigned. onBackPressed still treats the screen as loading before then.
    override var state: UIState = UIState.Loading()
        set(value) {
            field = value

            // Any other UIState subclass leaves the fields and button as they are.
            when (value) {
                is UIState.Loading -> setEverythingLoading()
                is UIState.Idle -> setEverythingNotLoading()
                else -> Unit
            }
        }

    private fun focusOnPasswordField() {
        passwordField
            ?.requestFocus()

        passwordField
            ?.editText
            ?.showKeyboard()
    }

    private fun setEverythingNotLoading() {
        passwordField.editable = true
        repeatField.editable = true
        continueButton.setLoading(false)
    }

    private fun setEverythingLoading() {
        passwordField.editable = false
        repeatField.editable = false
        continueButton.setLoading(true)
    }

    // Always returns true, so the caller never handles back itself. Navigation happens only
    // through the presenter.
    override fun onBackPressed(): Boolean {
        // Back is swallowed while a request is in progress
        if (state !is UIState.Loading) {
            runSafely { presenter.onBackPressed() }
        }
        return true
    }

    override fun showPasswordError(message: String?) {
        if (message != null) {
            passwordField.showError(message)
        } else {
            passwordField.hideError()
        }
    }

    override fun showPasswordRepeatError(message: String?) {
        if (message != null) {
            repeatField.showError(message)
        } else {
            repeatField.hideError()
        }
    }

    override fun setFinalizeButtonEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun showUnknownError(errorMessage: String?) {
        // A null message falls back to the generic sign-in error text.
        val text = errorMessage ?: resources.getString(R.string.signin_generic_error_subtitle)
        coordinator.showSnackbar(text)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This must run before setupViews, which uses presenter to register every listener.
        presenter = (injectedPresenter as PasswordResetPresenter).also { it.view = this }
    }

    override fun setupViews() {
        super.setupViews()
        // The toolbar's left icon goes through the same loading check as the system back button.
        mainToolbar.setOnLeftIconClickListener { onBackPressed() }

        passwordField.run {
            addTextInputListener(FocusPolicy.ALWAYS, presenter::onPasswordChanged)
            // Moves focus from the password field to the repeat field.
            nextFocus = repeatField
        }

        repeatField.addTextInputListener(FocusPolicy.ALWAYS, presenter::onRepeatPasswordChanged)
        continueButton.setOnSafeClickListener { runSafely { presenter.onContinueClicked() } }

        activity?.let {
            it.setKeyboardVisibilityListener { presenter.onKeyboardVisibilityChanged() }
        }

        presenter.onViewCreated()
    }

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        focusOnPasswordField()
    }
}
