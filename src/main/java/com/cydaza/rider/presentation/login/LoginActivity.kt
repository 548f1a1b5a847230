/*
 * Runs the email login screen and passes user input to an injected presenter. The presenter
 * answers through the LoginView methods below, which toggle the continue button, its loading
 * state, the titles, field errors and snackbars. Injection happens before super.onCreate, and
 * attachView runs after it with the allowReturn extra. The continue button and the keyboard Done
 * key both close the keyboard before the presenter sees the email. A keyboard-state listener
 * reports closes to the presenter, and back presses go to it too.
 */
package com.cydaza.rider.presentation.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.injection.Inject2
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.login.injector.LoginActivityModule
import com.cydaza.rider.presentation.text.LinkSpan
import com.cydaza.rider.presentation.utils.KeyboardUtils
import com.cydaza.rider.presentation.utils.ViewUtils
import app.ui.utils.UpdateTrigger as FocusPolicy
import com.cydaza.rider.ui.SnackbarUtils
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), LoginView {

    @Inject
    @Inject2
    lateinit var presenter: LoginPresenter

    override val activityModule = LoginActivityModule(this)

    override val layoutRes = R.layout.activity_login

    companion object {
        /**
         * Intent extra key, read in onCreate with a default of false, so an intent not built by
         * createIntent acts as allowReturn false.
         */
        private const val ALLOW_RETURN =
            "allowReturn"

        fun createIntent(activity: Activity, allowReturn: Boolean) =
            Intent(activity, LoginActivity::class.java)
                .putExtra(ALLOW_RETURN, allowReturn)
    }

    override fun setupViews() {
        // The Done key sends the field's text through the same keyboard-closing path that the
        // continue button uses.
        emailInputText.setEditorDoneAction { onDoneKeyboardPressed(it) }

        initTermAndConditionsView(
            { presenter.onAvancedlaPrivacidadAction() },
            { presenter.onTermsOfUseActions() }
        )

        emailInputText.activateFocusValidation()
        // Each validation pass hands the current text to presenter.validateEmail.
        emailInputText.setValidator(FocusPolicy.WHEN_IN_FOCUS) {
            presenter.validateEmail(it)
        }

        continueButton.setOnClickListener { onContinuePressed(emailInputText.text.toString()) }

        emailInputText.requestFocus()

        // Lets the presenter react whenever the soft keyboard closes.
        KeyboardUtils.setKeyboardStateListener(this) { presenter.onKeyboardClosed() }
    }

    override fun disableContinueButton() = ViewUtils.disable(continueButton)

    override fun hideProgress() = continueButton.setLoading(false)

    override fun enableContinueButton() = ViewUtils.enable(continueButton)

    override fun setEmail(email: String?) = emailInputText.setText(email)

    override fun setNewUser() {
        titleView.setText(R.string.login_title)
        subtitleView.setText(R.string.login_subtitle)
    }

    // Builds the advisory sentence with two tappable ranges. For example, if the formatted text is
    // "Accept Privacy and Terms", "Privacy" is found at index 7 and its span covers 7 to 14.
    // indexOf takes the first match, so both labels must appear in the formatted string.
    private fun initTermAndConditionsView(
        onPrivacyPolicyClickAction: () -> Unit,
        onTermsOfUseClicked: () -> Unit
    ) {
        val privacyPolicySpan = LinkSpan({
            onPrivacyPolicyClickAction.invoke()
        })
        val termsOfUseSpan = LinkSpan({
            onTermsOfUseClicked.invoke()
        })
        val privacyPolicyLabel = getString(R.string.login_privacy_policy)
        val termsLabel = getString(R.string.login_terms_of_use)
        val privacyPolicyAdvisoryLabel =
            getString(R.string.login_policy_and_terms_advisory, privacyPolicyLabel, termsLabel)
        val spannable = SpannableStringBuilder(privacyPolicyAdvisoryLabel)
        spannable.setSpan(
            privacyPolicySpan,
            privacyPolicyAdvisoryLabel.indexOf(privacyPolicyLabel),
            privacyPolicyAdvisoryLabel.indexOf(privacyPolicyLabel) + privacyPolicyLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            termsOfUseSpan,
            privacyPolicyAdvisoryLabel.indexOf(termsLabel),
            privacyPolicyAdvisoryLabel.indexOf(termsLabel) + termsLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, taps on the TextView would not reach the LinkSpan click
        // handlers.
        termsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        termsAndConditions.text = spannable
    }

    override fun setNewAccount() {
        titleView.setText(R.string.add_account_title)
        subtitleView.setText(R.string.add_account_subtitle)
    }

    override fun showProgress() = continueButton.setLoading(true)

    // Back handling is left entirely to the presenter, and the default back behaviour is not
    // called here.
    override fun onBackPressed() = presenter.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects first so that presenter is assigned before super.onCreate and before attachView
        // below.
        RiderApplication.inject(this, activityModule)
        super.onCreate(savedInstanceState)
        presenter.attachView(intent.getBooleanExtra(ALLOW_RETURN, false))
    }

    private fun onContinuePressed(email: String) {
        KeyboardUtils.closeKeyboardAndExecute(this) {
            presenter.onContinuePressed(email)
        }
    }

    private fun onDoneKeyboardPressed(email: String) {
        KeyboardUtils.closeKeyboardAndExecute(this) {
            presenter.onDoneKeyboardPressed(email)
        }
    }

    override fun showError(field: LoginField, message: String) {
        getFormFields(field).forEach { it.showError(message) }
    }

    // Maps a LoginField to the input views that show its errors. The only branch is EMAIL, which
    // yields just emailInputText.
    private fun getFormFields(field: LoginField): Collection<FormEditTextField> {
        val fields = mutableListOf<FormEditTextField>()
        when (field) {
            LoginField.EMAIL -> fields.add(emailInputText)
        }
        return fields
    }

    override fun hideError(field: LoginField) {
        getFormFields(field).forEach { it.removeError() }
    }

    // The throwable is not read, and every unknown error shows the same generic message anchored
    // on the email field.
    override fun showUnkownError(error: Throwable) {
        SnackbarUtils.show(emailInputText, R.string.error_generic_message)
    }

    @Suppress("UnsafeCast")
    override fun showExitTip(onShow: () -> Unit, onDismiss: () -> Unit) {
        // Anchors the snackbar on the first child of the content frame. If the cast fails or there
        // is no child, nothing is shown and neither callback runs.
        val view = findViewById<View>(android.R.id.content) as? ViewGroup
        view?.getChildAt(0)?.let { rootView ->
            SnackbarUtils.showInAction(Snackbar.make(rootView, R.string.exit_warning, Snackbar.LENGTH_SHORT),
                onShow,
                onDismiss)
        }
    }

}
