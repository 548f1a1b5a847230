/*
 * Screen where the user types a code sent by email, written as an abstract fragment that
 * implements the view side for a presenter supplied by a subclass. Clicks, code-field callbacks
 * and back presses go to the presenter. The presenter calls back through the view methods to show
 * the email, errors, the resend result and whether continue is enabled. The state property also
 * works as the loading switch: ShortLivedState shows loading on continue and disables resend, and
 * LongLivedState undoes both.
 */
package signin

import android.text.style.ForegroundColorSpan
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.res.ResourcesCompat
import app.binding.FragmentAuthenticatorEmailCodeBinding
import app.imageloader.TextWrapper
import app.imageloader.hideSoftKeyboard
import app.imageloader.isAccessibilityEnabled
import app.imageloader.runOnActivityHide
import app.imageloader.spanText
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.ui.base.TransitionScreen
import app.ui.base.UiState2 as UiState
import app.ui.utils.setThrottledClickListener
import com.cydaza.rider.R
import com.cydaza.rider.presentation.utils.awaitImeShown
import viewbinding.FragmentViewBindingProperty

abstract class AuthenticatorEmailCodeFragment :
    TransitionScreen(),
    AuthenticatorEmailCodeView {

    override fun getLayoutResId() = R.layout.fragment_authenticator_email_code
    abstract val presenter: AuthenticatorEmailCodePresenter

    /**
     * The initial value is stored straight into the backing field, so showLoading does not run
     * until state is assigned.
     */
    private var _state: UiState = UiState.ShortLivedState()
    override var state: UiState
        get() = _state
        set(value) {
            _state = value
            // IdleState and PendingState leave both buttons as they are.
            when (value) {
                is UiState.ShortLivedState -> showLoading()
                is UiState.LongLivedState -> hideLoading()
                is UiState.IdleState -> Unit
                is UiState.PendingState -> Unit
            }
        }

    /**
     * Built from the fragment's view with the generated view binding bind function.
     */
    val binding by FragmentViewBindingProperty(this, FragmentAuthenticatorEmailCodeBinding::bind)

    override fun onPostViewCreated() {
        super.onPostViewCreated()
        binding.codeField.resetFields()
        binding.header.setOnLeftIconClickListener { onBackPressed() }
        binding.resendButton.setThrottledClickListener {
            runOnActivityHide { presenter.resendCodeRequest() }
        }
        binding.continueButton.setThrottledClickListener {
            hideSoftKeyboard()
            presenter.onContinueClicked()
        }
        // Completing the code from the field takes the same path as the continue button, and also
        // moves focus to rootView so the field gives up focus.
        binding.codeField.onCodeSent = {
            hideSoftKeyboard()
            binding.rootView.requestFocus()
            presenter.onContinueClicked()
        }
        // After submitting, a focus event on the continue button lets an accessibility service
        // move to it.
        binding.codeField.onCodeCompleted = { code ->
            presenter.submitCode(code)
            binding.continueButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        binding.codeField.onCodeUncompleted = { presenter.onCodeIncomplete() }
        // Nothing is registered when the fragment has no activity.
        activity?.awaitImeShown { presenter.onPermissionGranted() }
    }

    override fun onEnterAnimationEnd() {
        super.onEnterAnimationEnd()
        // Deferred until the enter animation ends so focusing the first digit does not happen
        // mid-transition.
        resetCodeInput()
    }

    override fun clearCode() {
        // Only the error is hidden; the digits typed stay in the field.
        binding.codeField.hideError()
    }

    override fun showResendSuccess() {
        val message = getString(R.string.signin_confirm_email_code_resent_successfuly)
        SnackbarHost.show(binding.rootView, SnackbarMessage(TextWrapper(message), SnackbarType.SUCCESS))
    }

    override fun showEmail(email: String) {
        val subtitle = getString(
            R.string.signin_confirm_email_code_description,
            email
        )
        // Only the email inside the subtitle gets the primary text color; the plain subtitle is
        // what gets announced.
        val spanned = subtitle.spanText(
            email,
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.default_body_text_primary, null))
        )
        announceSubtitle(subtitle)
        binding.header.setSubtitle(spanned)
    }

    // Focuses the first digit only when no accessibility service is running
    fun resetCodeInput() {
        // When context is null, nothing happens. With accessibility off, the first digit (index 0)
        // takes focus; with it on, focus is left to the service.
        context?.isAccessibilityEnabled()?.let { isAccessibilityEnabled ->
            if (!isAccessibilityEnabled) {
                binding.codeField.focusField(0)
                binding.codeField.hideKeyboard()
            }
        }
    }

    override fun showUnknownError(errorMessage: String?) {
        SnackbarHost.show(
            binding.rootView,
            SnackbarMessage(
                TextWrapper(errorMessage ?: resources.getString(R.string.error_generic_message_short)),
                SnackbarType.ERROR
            )
        )
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.continueButton.isEnabled = enabled
    }

    fun announceSubtitle(announcement: String) {
        context?.isAccessibilityEnabled()?.let { isAccessibilityEnabled ->
            if (isAccessibilityEnabled) {
                binding.header.getTitle().apply {
                    // Putting the subtitle in the title's content description makes a screen
                    // reader speak it when the focus event lands there.
                    contentDescription = announcement
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled; the header's left icon reaches this same
        // path.
        runOnActivityHide { presenter.cancelAuthentication() }
        return true
    }

    override fun showCodeError(error: String) {
        binding.codeField.showError(error)
    }

    private fun showLoading() {
        binding.continueButton.setLoading(true)
        binding.resendButton.isEnabled = false
    }

    private fun hideLoading() {
        binding.continueButton.setLoading(false)
        binding.resendButton.isEnabled = true
    }
}
