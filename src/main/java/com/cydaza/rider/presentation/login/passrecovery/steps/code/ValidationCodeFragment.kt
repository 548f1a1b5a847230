/*
 * Screen where the user enters the password-recovery validation code, acting as the passive view
 * for ValidationCodePresenter. Typing, the keyboard Done key, the help-text click and the toolbar
 * close action are all forwarded to the presenter. The presenter calls back through the
 * ValidationCodeView methods to fill in the email subtitle and the code, show or hide errors and
 * the loader, and toggle the continue button. The presenter must be assigned in onAttach before
 * setupViews registers listeners that call it.
 */
package com.cydaza.rider.presentation.login.passrecovery.steps.code

import android.app.AlertDialog
import android.content.Context
import android.widget.FrameLayout
import com.cydaza.rider.R
import com.cydaza.rider.injection.PresenterQualifier
import app.ui.utils.UpdateTrigger as FocusPolicy
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.base.PlainToolbarFragment
import com.cydaza.rider.presentation.utils.hideKeyboard
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_validation_code.*

class ValidationCodeFragment : BaseFragment(), ValidationCodeView, PlainToolbarFragment {

    override val layoutRes: Int
        get() = R.layout.fragment_validation_code

    @PresenterQualifier
    @Inject
    lateinit var presenter: ValidationCodePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected field with the base class's injectedPresenter. If that object is
        // not a ValidationCodePresenter, the cast throws ClassCastException.
        presenter = injectedPresenter as ValidationCodePresenter
    }

    override fun viewWillAppear() {
        super.viewWillAppear()
        // The toolbar is rebuilt on every appearance, not only in setupViews, so the continue
        // button follows the field's current text.
        configureToolbar()
    }

    override fun setupViews() {
        with(validationCode) {
            requestFocus()
        }

        configureToolbar()
        setUpViewEventsListeners()
        setupValidationCodeFormField()
    }

    private fun configureToolbar() {
        // Continue is enabled only for non-blank text. For example, "  " disables it and "12"
        // enables it.
        if (validationCode.text.isNullOrBlank()) disableContinueButton() else enableContinueButton()
        closeAction { activity?.hideKeyboard { presenter.onClosed() } }
        hintAction()
        toolbarTitle(resources.getString(R.string.pass_recovery_validation_code_hint))
        finishAction()
    }

    private fun setupValidationCodeFormField() {
        // Each input change goes to the presenter, and the field's help text works as the resend
        // trigger.
        validationCode.setInputChangeListener(FocusPolicy.ALWAYS) { presenter.onValidationCodeChanged(it) }
        validationCode.setHelpTextClickListener { presenter.onResendCodeAction() }
    }

    private fun setUpViewEventsListeners() {
        validationCode.setEditorDoneAction { onDoneKeyboardPressed() }
        validationCode.requestInputFocus()
    }

    private fun onDoneKeyboardPressed() {
        // The keyboard is hidden first, and the continue request runs in its callback. If the
        // fragment is detached, nothing runs.
        activity?.hideKeyboard { presenter.onContinueClick() }
    }

    override fun loadUserEmail(email: String) {
        validationCodeExplanation.text = getString(R.string.password_recovery_enter_code_subtitle, email)
    }

    override fun loadCode(code: String) {
        validationCode.setText(code)
    }

    override fun showWrongValidationCodeMessage() {
        validationCode.showErrorCode(getString(R.string.pass_recovery_validation_code_wrong))
    }

    override fun hideWrongValidationCode() {
        validationCode.hideError()
    }

    override fun showUnknownError() = showError(getString(R.string.pass_recovery_unknown_error))

    override fun showResendValidationCodeConfirmation() {
        // Only the OK button confirms the new code request. Dismissing the dialog any other way
        // triggers nothing.
        AlertDialog.Builder(this.activity)
                .setTitle(R.string.pass_recovery_resend_validation_code_confirmation_dialog_title)
                .setMessage(R.string.pass_recovery_resend_validation_code_confirmation_dialog_message)
                .setPositiveButton(R.string.general_ok) { _, _ -> presenter.onConfirmCodeRequestAction() }.create().show()
    }

    override fun disableContinueButton() = disableToolbarButton()

    override fun enableContinueButton() = enableToolbarButton()

    override fun errorInValidationCodeRequest() = showError(getString(R.string.pass_recovery_validation_code_request_error))

    override fun showLoader() = showToolbarLoader()

    override fun hideLoader() = hideToolbarLoader()

    // The Snackbar is anchored to the activity's container view. It is a no-op when there is no
    // activity.
    private fun showError(message: String) =
            activity?.let { Snackbar.make(it.findViewById<FrameLayout>(R.id.container), message, Snackbar.LENGTH_LONG).show() }
}
