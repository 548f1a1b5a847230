/*
 * Shows the email step of password recovery and passes email edits, continue taps, back presses
 * and keyboard changes to a presenter, which answers through the view methods to fill the field,
 * enable the button and show or hide errors. The presenter is bound in onAttach and must be ready
 * before setupViews, which ends by calling presenter.onViewCreated. Setting state locks or unlocks
 * the form.
 */
package com.cydaza.rider.presentation.authenticator.passwordrecovery.email

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.AnimatedFragment
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.utils.runWhenAttached as executeAction
import com.cydaza.rider.presentation.utils.showKeyboard
import com.cydaza.rider.presentation.utils.addKeyboardListener
import app.ui.utils.UpdateTrigger as FocusPolicy
import com.cydaza.rider.extensions.showMessage as showSnackbar
import com.cydaza.rider.extensions.onClick
import app.lifecycle.PresenterField as Inject2
import kotlinx.android.synthetic.main.fragment_authenticator_recovery_email.*

class PasswordRecoveryEmailFragment : AnimatedFragment(), PasswordRecoveryEmailView {

    // Assigned in onAttach; reading it earlier throws because it is lateinit.
    @Inject2 lateinit var presenter: PasswordRecoveryEmailPresenter

    override val layoutRes: Int = R.layout.fragment_authenticator_recovery_email

    // Loading blocks the form, idle releases it again
    override var state: UIState = UIState.Loading()
        set(value) {
            field = value
            // The initial Loading value does not run this setter, so the form starts unlocked;
            // state types other than Loading and Idle leave it unchanged.
            if (state is UIState.Loading) {
                setEverythingLoading()
            } else if (state is UIState.Idle) {
                setEverythingNotLoading()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the injected presenter is of another type.
        presenter = (injectedPresenter as PasswordRecoveryEmailPresenter).also { it.view = this }
    }

    override fun setupViews() {
        super.setupViews()

        mainToolbar.setOnLeftIconClickListener { onBackPressed() }

        // Passes the whole current text on each edit, so the presenter checks the full address
        // each time.
        emailField.addTextInputListener(FocusPolicy.WHEN_IN_FOCUS) { presenter.onEmailChanged(emailField.text.toString()) }

        continueButton.onClick { onContinueClick() }

        activity?.addKeyboardListener { presenter.onKeyboardChanged() }

        // Runs last so every listener exists before the presenter pushes values.
        presenter.onViewCreated()
    }

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        focusOnEmailField()
    }

    override fun onBackPressed(): Boolean {
        executeAction { presenter.onBackPressed() }
        // Always reports the back press as handled.
        return true
    }

    private fun onContinueClick() {
        executeAction { presenter.onContinueClicked() }
    }

    override fun setInitialValue(email: String) {
        emailField.setText(email)
    }

    override fun setContinueButtonEnabled(enabled: Boolean) {
        continueButton.isEnabled = enabled
    }

    override fun showEmailError(error: String) {
        emailField.showError(error)
    }

    override fun hideEmailError() {
        emailField.hideError()
    }

    override fun showUnknownError(errorMessage: String?) {
        // A null message falls back to the generic error text.
        val errorText = errorMessage ?: resources.getString(R.string.signin_generic_error_subtitle)
        coordinator.showSnackbar(errorText)
    }

    private fun setEverythingNotLoading() {
        emailField.editable = true
        continueButton.setLoading(false)
    }

    private fun setEverythingLoading() {
        emailField.editable = false
        continueButton.setLoading(true)
    }

    private fun focusOnEmailField() {
        // Safe calls skip these steps when the field is gone.
        emailField?.requestFocus()
        emailField?.editText?.showKeyboard()
        emailField?.editText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
