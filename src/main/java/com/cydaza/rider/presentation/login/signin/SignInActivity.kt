/*
 * Runs the password step of sign-in. Typing, the keyboard Done key, the toolbar action button and
 * the recovery button are all forwarded to the injected presenter. The presenter then drives the
 * screen through SignInView callbacks that show field errors, messages, dialogs, progress and the
 * enabled state of the login button. Submitting, recovery and back hide the keyboard first, and
 * the presenter call runs only in the callback given to hideKeyboard.
 */
package com.cydaza.rider.presentation.login.signin

import android.os.Bundle

import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.forms.TextListenerPolicy
import com.cydaza.rider.forms.showErrorMessage
import com.cydaza.rider.injection.InjectedPresenter
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.login.signin.injector.SignInActivityModule
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.hideKeyboard
import com.cydaza.rider.presentation.utils.show

import kotlinx.android.synthetic.main.activity_sign_in.*

import javax.inject.Inject

class SignInActivity : BaseActivity(), SignInView {

    @Inject
    @InjectedPresenter
    lateinit var presenter: SignInPresenter

    override val layoutRes: Int = R.layout.activity_sign_in
    override val activityModule = SignInActivityModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is lateinit, so injection has to run before super.onCreate. That way, it
        // is set before any base-class lifecycle work that might reach it.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
        passwordInputText.requestFocus()
        passwordInputText.setEditorDoneAction { onDoneKeyboardPressed(it) }
        passwordInputText.showKeyboard()
        passwordInputText.setTextChangedListener(TextListenerPolicy.WHEN_IN_FOCUS) { password -> presenter.onPasswordChanged(password) }
        recoveryPasswordButton.setOnClickListener {
            hideKeyboard(this) {
                presenter.onRecoveryPasswordPressed()
            }
        }
    }

    private fun setupToolbar() {
        with(toolbarView) {
            setTitle(R.string.login_password_title)
            showActionButton()
            // The toolbar starts with progress visible. It stays visible until the presenter calls
            // hideProgress or enableDoLoginButton.
            showProgress()
            // The password is read when the button is clicked, not captured at setup, so it is
            // always the current text.
            setOnActionButtonClickListener { onDoLoginPressed(passwordInputText.getText().toString()) }
            setOnBackPressedListener { hideKeyboard(this@SignInActivity) { onBackPressed() } }
        }
    }

    private fun onDoLoginPressed(password: String) {
        hideKeyboard(this) {
            presenter.onDoLoginPressed(password)
        }
    }

    private fun onDoneKeyboardPressed(password: String) {
        hideKeyboard(this) {
            presenter.onDoneKeyboardPressed(password)
        }
    }

    override fun showError(field: SignInField, message: String) {
        // Every input mapped to the field gets the same message. For PASSWORD, that is only
        // passwordInputText.
        field.getFormFields().forEach { it.showError(message) }
    }

    override fun hideError(field: SignInField) {
        field.getFormFields().forEach { it.hideError() }
    }

    override fun showSingInMessage(message: String) {
        signInMessageTextView.text = message
        signInMessageTextView.show()
    }

    override fun showGenericError(errorMessage: String) {
        // The primary button only dismisses the dialog. Nothing is sent back to the presenter.
        MessageDialog(
                this,
                image = R.drawable.ic_fail_check,
                title = TextWrapper(R.string.error_generic_message),
                message = TextWrapper(text = errorMessage),
                primaryButton = TextWrapper(R.string.login_retry_positive),
                onPrimaryButtonClicked = { it.dismiss() }
        ).show()
    }

    override fun showUnknownError(error: Throwable) {
        // The throwable is not shown. The user sees only the generic message on the password
        // input.
        passwordInputText.showErrorMessage(R.string.error_generic_message)
    }

    override fun showProgress() {
        toolbarView.showProgress()
    }

    override fun disableDoLoginButton() {
        // While a login is in progress, the action button is disabled, progress is shown and the
        // password input is made unfocusable. enableDoLoginButton reverses all three. Both focus
        // flags are cleared because touch focus is controlled separately.
        toolbarView.disableActionButton()
        showProgress()
        passwordInputText.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    override fun hideProgress() {
        toolbarView.hideProgress()
    }

    override fun enableDoLoginButton() {
        toolbarView.enableActionButton()
        hideProgress()
        passwordInputText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    // Form inputs that belong to the given sign-in field
    private fun SignInField.getFormFields(): Collection<FormEditTextField> {
        val fields = arrayListOf<FormEditTextField>()
        // This when is a statement, so it need not be exhaustive. A SignInField with no branch
        // yields an empty list, and showError and hideError then do nothing for it.
        when (this) {
            SignInField.PASSWORD -> {
                fields.add(passwordInputText)
            }
        }
        return fields
    }
}
