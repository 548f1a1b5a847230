/*
 * Runs the screen where the user types the verification code sent to their phone. It passes each
 * user action (back, resend, continue, code entry and keyboard visibility) to the presenter. The
 * presenter calls back through the view methods to render the code, show errors, toggle the
 * continue button or open the resend dialog. Setting `state` switches the whole form between
 * loading and idle, and most click handlers run their presenter call through `runWhenAdded`.
 */
package com.cydaza.rider.presentation.authenticator.verificationCode

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import com.cydaza.rider.R
import com.cydaza.rider.extensions.clickListener
import com.cydaza.rider.extensions.setIcon
import com.cydaza.rider.extensions.showStyled
import com.cydaza.rider.extensions.themeColor
import com.cydaza.rider.injection.InjectPresenter
import com.cydaza.rider.presentation.base.AnimatedFragment
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.verifyphone.resend.ResendCodeDialog
import com.cydaza.rider.presentation.utils.applySpan
import app.imageloader.disable
import app.imageloader.enable
import com.cydaza.rider.presentation.utils.findRange
import com.cydaza.rider.presentation.utils.isAccessibilityEnabled
import com.cydaza.rider.presentation.utils.runWhenAdded
import com.cydaza.rider.presentation.utils.setOnVisibilityChanged
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_authenticator_verification_code.*

class AuthenticatorVerificationCodeFragment : AnimatedFragment(), AuthenticatorVerificationCodeView {

    companion object

    @InjectPresenter
    lateinit var presenter: AuthenticatorVerificationCodePresenter

    override val layoutRes: Int
        get() = R.layout.fragment_authenticator_verification_code

    // Changing the state toggles the loading look of the whole form
    override var state: UIState = UIState.Loading()
        set(value) {
            field = value
            // Only Idle and Loading change the views. Any other state is stored but leaves the
            // form as it was.
            when (value) {
                is UIState.Idle -> setEverythingNotLoading()
                is UIState.Loading -> setEverythingLoading()
                else -> Unit
            }
        }

    override fun setupViews() {
        mainToolbar.setTitle(R.string.signup_phone_verification_confirmation_code_title)
        codeField.init()
        registerListeners()
        // Each keyboard show or hide on the host activity is reported to the presenter. Nothing
        // happens if the fragment has no activity.
        activity?.setOnVisibilityChanged {
            presenter.onKeyboardStateChanged()
        }
    }

    private fun registerListeners() {
        mainToolbar.setOnBackClickListener {
            runWhenAdded {
                presenter.onToolbarBackClicked()
            }
        }

        resendButton.clickListener {
            runWhenAdded {
                presenter.onResendClicked()
            }
        }

        continueButton.clickListener {
            runWhenAdded {
                // Focus moves to the root view before submitting, so the code field no longer
                // holds focus when the presenter handles the submission.
                rootView.requestFocus()
                presenter.onContinueClicked()
            }
        }

        // Sending the code from the field takes the same path as tapping the continue button.
        codeField.setOnCodeSent {
            runWhenAdded {
                rootView.requestFocus()
                presenter.onContinueClicked()
            }
        }

        // Unlike the other handlers, this one is not wrapped in `runWhenAdded`. The focus event on
        // the continue button points accessibility services at it once every digit is in.
        codeField.setOnCodeCompleted {
            presenter.onCodeCompleted(it)
            continueButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        codeField.setOnCodeUncompleted {
            presenter.onCodeUncompleted()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter must be assigned here, before `setupViews` registers listeners that call
        // it. The cast fails if `providePresenter` returns another type.
        presenter = providePresenter() as AuthenticatorVerificationCodePresenter
    }

    override fun onEnterAnimationEnd() {
        presenter.onEnterAnimationEnd()
    }

    // Without accessibility services, focus the first digit and open the keyboard
    override fun focusOnInitialLoad() {
        // Users with accessibility services keep the default focus, so the screen reader is not
        // interrupted by the keyboard.
        if (context != null && !context!!.isAccessibilityEnabled() && codeField != null) {
            codeField.requestFocusAt(0)
            codeField.showKeyboard()
        }
    }

    override fun disableContinueButton() {
        continueButton.disable()
    }

    override fun enableContinueButton() {
        continueButton.enable()
    }

    override fun includeMobileInformation(phoneNumber: String) {
        val confirmationCodeText =
            getString(R.string.signup_phone_verification_confirmation_code_hint_description, phoneNumber)
        // This is the span of the phone number inside the formatted hint. Only that part is
        // recolored below.
        val formattedPhoneNumberRange = confirmationCodeText.findRange(trigger = phoneNumber)
        setupAccessibilityAnnouncement(confirmationCodeText)
        subtitle.text = SpannableString(confirmationCodeText).apply {
            applySpan(
                ForegroundColorSpan(context?.themeColor(R.attr.textPrimary) ?: Color.BLACK),
                formattedPhoneNumberRange
            )
        }
    }

    private fun setupAccessibilityAnnouncement(announcement: String) {
        if (context != null && context!!.isAccessibilityEnabled()) {
            // Gives the toolbar title the full hint as its description, then focuses it so the
            // screen reader announces it. The `!!` throws if the toolbar has no such title view.
            mainToolbar.findViewById<TextView>(R.id.plainToolbarTitle)!!.contentDescription = announcement
            mainToolbar.findViewById<TextView>(R.id.plainToolbarTitle)!!
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun setEverythingLoading() {
        continueButton.loading = true
        // The resend button is made non-clickable, not disabled, so its look does not change while
        // loading.
        resendButton.isClickable = false
        codeField.disableInput()
    }

    private fun setEverythingNotLoading() {
        continueButton.loading = false
        resendButton.isClickable = true
        codeField.enableInput()
    }

    override fun renderCode(code: String) {
        codeField.setCode(code)
    }

    override fun presentResendSmsDialog(number: String) {
        // Choosing an option in the dialog goes back to the presenter. The class name is used as
        // the fragment tag.
        ResendCodeDialog.newInstance(number, {
            presenter.onResendOptionSelected()
        }).show(
            childFragmentManager, ResendCodeDialog::class.java.name
        )
    }

    override fun resendSmsCodeConfirmed() {
    }

    override fun onBackPressed(): Boolean {
        runWhenAdded {
            presenter.onBackPressed()
        }
        // The back press is always reported as handled. Any navigation is left to the presenter.
        return true
    }

    override fun showVerificationCodeError(errorMessage: String) {
        codeField.showError(errorMessage)
    }

    override fun hideError() {
        codeField.hideError()
    }

    override fun showUnknownError(errorMessage: String?) {
        // A null message falls back to the generic sign-in error text.
        val message = errorMessage ?: resources.getString(R.string.signin_generic_error_subtitle)
        val snackbar = Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG)
        snackbar.setIcon(R.drawable.ic_signup_error)
        snackbar.showStyled()
    }

}
