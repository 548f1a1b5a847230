/*
 * Screen where the user enters a phone verification code. newInstance stores the country code and
 * number as arguments, and onViewCreated hands them to the presenter. The presenter then drives
 * the screen through the SmsCodeView callbacks. Setting state switches between loading, idle and
 * error. showPhoneNumber also binds every button and code-field listener. User actions flow back
 * to the presenter, mostly wrapped in runOnActivityHide, and the resend sheet offers one option
 * for the given CodeProvider.
 */
package phoneverification.code

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.dialogs.VerticalBottomSheetDialog
import app.imageloader.TextWrapper
import app.imageloader.applySpanAtRange
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.findIndexRange
import app.imageloader.isAccessibilityEnabled
import app.imageloader.runOnActivityHide
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.ui.base.UiState2 as UiState
import app.ui.base.ViewBindingActivity
import app.ui.utils.setThrottledClickListener
import auth2.CodeProvider
import com.cydaza.rider.R
import com.cydaza.rider.databinding.FragmentCydazaVerifySmsCodeBinding
import com.cydaza.rider.presentation.utils.whenResumed
import viewbinding.FragmentViewBindingProperty

class VerifySmsCodeFragment : BaseFragment2(), SmsCodeView {

    /**
     * Assigned in onAttach, so it is available before onViewCreated and any listener uses it.
     */
    @PresenterField
    internal lateinit var presenter: SmsCodePresenter

    override fun getLayoutResId(): Int = R.layout.fragment_cydaza_verify_sms_code
    private val binding by FragmentViewBindingProperty(this, FragmentCydazaVerifySmsCodeBinding::bind)

    /**
     * The initializer writes the backing field directly, so the setter does not run and
     * showLoading is not called for this first value.
     */
    override var state: UiState = UiState.ShortLivedState()
        set(value) {
            field = value
            // PendingState leaves the controls exactly as the previous state left them.
            when (value) {
                is UiState.ShortLivedState -> showLoading()
                is UiState.IdleState -> hideLoading()
                is UiState.LongLivedState -> showError()
                is UiState.PendingState -> Unit
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if findPresenter returns anything other than a SmsCodePresenter.
        presenter = findPresenter() as SmsCodePresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keys must match those written in newInstance; missing arguments reach the presenter as
        // null.
        presenter.setPhone(arguments?.getString("COUNTRY_CODE_KEY"), arguments?.getString("PHONE_NUMBER_KEY"))
    }

    override fun onPostViewCreated() {
        binding.codeField.apply {
            // Fields are cleared first, then focus is taken and the keyboard hidden, in that
            // order.
            resetFields()
            requestFocus()
            hideKeyboard()
        }
    }

    override fun onBackPressed(): Boolean {
        //Forward to presenter back action
        runOnActivityHide { presenter.onBackClicked() }
        // Always reports the back press as handled, whatever the presenter does.
        return true
    }

    override fun showCodeSentScreen(phoneNumber: String, phoneCodeProvider: CodeProvider) {
        val activity = activity
        // With any other kind of host activity, no sheet is shown at all.
        if (activity is AppCompatActivity) {
            // The sheet is built only once the activity is resumed, and then on the UI thread,
            // because it is shown through the activity's supportFragmentManager.
            activity.whenResumed {
                activity.runOnUiThread {
                    val title = getString(R.string.signup_phone_verification_resend_code_dialog_title)
                    val description =
                        getString(R.string.signup_phone_verification_resend_code_dialog_subtitle, phoneNumber)
                    // Exactly one resend option, chosen by the provider passed in.
                    val options = listOf(
                        phoneCodeProvider.toResendOption(),
                    )
                    val cancel = BottomSheetDynamicOptionItem(
                        text = getString(R.string.cancel),
                        style = ActionStyle.DESTRUCTIVE
                    )
                    VerticalBottomSheetDialog
                        .create(
                            BottomSheetDialogConfiguration(
                                title,
                                description,
                                null,
                                dialogCancellable = true,
                                actions = options,
                                extraAction = cancel
                            )
                        )
                        .show(activity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
                }
            }
        }
    }

    override fun fillSmsCode(code: String) {
        binding.codeField.setCode(code)
    }

    override fun hideCodeError() {
        binding.codeField.hideError()
    }

    override fun resetCodeInput() {
        // Focuses the first digit only when no accessibility service is running
        context?.isAccessibilityEnabled()?.let { isAccessibilityEnabled ->
            if (!isAccessibilityEnabled) {
                binding.codeField.focusField(0)
                binding.codeField.hideKeyboard()
            }
        }
    }

    fun disableContinueButton() {
        binding.continueButton.disable()
    }

    fun enableContinueButton() {
        binding.continueButton.enable()
    }

    override fun showPhoneNumber(phoneNumber: String) {
        val phoneNumberMessage = getString(R.string.signin_phone_number_verification_otc_header_subtitle, phoneNumber)
        // The phone number's range inside the formatted message, used to colour only that part.
        val spanRange = findIndexRange(phoneNumberMessage, phoneNumber)
        binding.subtitle.text = SpannableString(phoneNumberMessage).apply {
            applySpanAtRange(
                ForegroundColorSpan(context?.getColor(R.color.default_body_text_primary) ?: Color.BLACK),
                spanRange
            )
        }
        // Listeners are bound only here, so none exist until the presenter calls showPhoneNumber;
        // each later call rebinds them with the new number.
        bindActions(phoneNumber)
    }

    private fun showLoading() {
        binding.continueButton.setLoading(true)
        // Resend and the code fields are locked while loading, so a second request cannot start
        // meanwhile.
        binding.resendButton.isClickable = false
        binding.codeField.disableFields()
    }

    override fun hideLoading() {
        binding.continueButton.setLoading(false)
        binding.resendButton.isClickable = true
        binding.codeField.enableFields()
    }

    override fun showErrorMessage(@StringRes errorMessageResId: Int) {
        binding.codeField.showError(getString(errorMessageResId))
    }

    /**
     * Continue and the code field's onCodeSent take the same path: focus moves to the root view,
     * off the code field, and then the code is submitted.
     */
    private fun bindActions(phoneNumber: String) {
        binding.toolbar.setBackListener {
            runOnActivityHide {
                presenter.onCloseClicked()
            }
        }
        // Throttled, so rapid taps do not send several codes.
        binding.resendButton.setThrottledClickListener {
            runOnActivityHide {
                onPhoneSubmitted(phoneNumber)
            }
        }
        binding.continueButton.setThrottledClickListener {
            runOnActivityHide {
                binding.rootView.requestFocus()
                presenter.submitVerificationCode()
            }
        }
        binding.codeField.onCodeSent = {
            runOnActivityHide {
                binding.rootView.requestFocus()
                presenter.submitVerificationCode()
            }
        }
        // Completing the code passes it to the presenter; editing it back to incomplete clears it
        // there.
        binding.codeField.onCodeCompleted = { code -> presenter.showSmsCode(code) }
        binding.codeField.onCodeUncompleted = { presenter.clearSmsCode() }
    }

    private fun onPhoneSubmitted(phoneNumber: String) {
        // Sends only when the host is a ViewBindingActivity that is not stopped; otherwise the tap
        // does nothing.
        when (val appUserActivity = activity) {
            is ViewBindingActivity -> if (appUserActivity.isStopped().not()) {
                presenter.sendSmsCode(phoneNumber)
            }
        }
    }

    private fun showError() {
        // Controls are re-enabled before the generic error snackbar appears.
        hideLoading()
        SnackbarHost.snack(
            binding.rootView,
            SnackbarMessage(TextWrapper(R.string.error_generic_message_short), SnackbarType.ERROR)
        )
    }

    // Builds the resend option offered for this code provider
    private fun CodeProvider.toResendOption(): BottomSheetDynamicOptionItem {
        // The providers differ only in the label; both call presenter.resendCode(). This is a when
        // expression, so any new provider needs its own branch here.
        return when (this) {
            CodeProvider.SMS -> BottomSheetDynamicOptionItem(
                text = getString(
                    R.string.signup_phone_verification_resend_code_resend_via,
                    getString(R.string.code_provider_sms)
                ),
                style = ActionStyle.TERTIARY,
                onClicked = { presenter.resendCode() }
            )
            CodeProvider.WHATSAPP -> BottomSheetDynamicOptionItem(
                text = getString(
                    R.string.signup_phone_verification_resend_code_resend_via,
                    getString(R.string.code_provider_whatsapp)
                ),
                style = ActionStyle.TERTIARY,
                onClicked = { presenter.resendCode() }
            )
        }
    }

    companion object {
        /**
         * Argument keys here must match those read in onViewCreated.
         */
        fun newInstance(countryCode: String, phoneNumber: String): VerifySmsCodeFragment {
            return VerifySmsCodeFragment().also {
                it.arguments = Bundle().apply {
                    putString("COUNTRY_CODE_KEY", countryCode)
                    putString("PHONE_NUMBER_KEY", phoneNumber)
                }
            }
        }
    }
}
