/*
 * Drives a screen where the user types the SMS code sent to a phone number, acting as a passive
 * view that the presenter controls. The presenter is bound in onAttach, before onViewCreated hands
 * it the country code and phone number from the fragment arguments, so that order matters.
 * Assigning state switches the continue button, resend button and code field between loading and
 * idle. Click and code-field listeners are wired only when includeMobileInformation runs.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.verifycode

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import com.cydaza.rider.R
import com.cydaza.rider.extensions.resolveColor as getColorFromAttribute
import com.cydaza.rider.extensions.onClick as setClickListener
import com.cydaza.rider.extensions.setIcon
import com.cydaza.rider.extensions.showStyled
import app.lifecycle.PresenterField as PresenterInject
import com.cydaza.rider.presentation.base.BaseActivity
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.base.UIState
import app.imageloader.applySpanAtRange as applySpan
import app.imageloader.findIndexRange
import app.imageloader.disable
import app.imageloader.enable
import com.cydaza.rider.presentation.utils.runWhenAttached as runIfActive
import com.cydaza.rider.presentation.utils.showKeyboard
import android.widget.EditText
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_cydaza_verify_sms_code.*

class CydazaVerifySMSCodeFragment : BaseFragment(), CydazaVerifySMSCodeView {

  @PresenterInject
  lateinit var presenter: CydazaVerifySMSCodePresenter

  companion object {
    private const val COUNTRY_CODE_KEY = "COUNTRY_CODE_KEY"
    private const val PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY"

    /**
     * Values go into the arguments bundle rather than fields, so they are still there when
     * onViewCreated reads them back under the same keys.
     */
    fun newInstance(countryCode: String, phoneNumber: String): CydazaVerifySMSCodeFragment {
      return CydazaVerifySMSCodeFragment().apply {
        arguments = Bundle().apply {
          putString(COUNTRY_CODE_KEY, countryCode)
          putString(PHONE_NUMBER_KEY, phoneNumber)
        }
      }
    }
  }

  // The setter does not run for this initial value, so the loading UI appears only once state is
  // assigned.
  override var state: UIState = UIState.Loading()
    set(value) {
      field = value
      when (value) {
        is UIState.Loading -> setEverythingLoading()
        is UIState.Idle -> setEverythingNotLoading()
        is UIState.Error -> showGenericError()
        else -> Unit
      }
    }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Setting view here lets the presenter call back into this fragment; the cast throws if the
    // injected presenter is of another type.
    presenter = (injectedPresenter as CydazaVerifySMSCodePresenter).also { it.view = this }
  }

  override val layoutRes: Int
    get() = R.layout.fragment_cydaza_verify_sms_code

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val countryCode = arguments?.getString(COUNTRY_CODE_KEY)
    // Either value is null when arguments are missing or lack the key, and the presenter receives
    // it unchanged.
    presenter.initialize(countryCode, arguments?.getString(PHONE_NUMBER_KEY))
  }

  override fun setupViews() {
    codeField.clear()
    codeField.requestFocus()
    (codeField.findFocus() as? EditText)?.showKeyboard()
  }

  override fun enableContinueButton() {
    continueButton.enable()
  }

  override fun disableContinueButton() {
    continueButton.disable()
  }

  override fun includeMobileInformation(phoneNumber: String) {
    val message = getString(R.string.signin_phone_number_verification_otc_header_subtitle, phoneNumber)
    // The range locates the phone number inside the formatted message, so only that part gets the
    // primary text colour.
    val phoneNumberRange = findIndexRange(message, phoneNumber)

    subtitle.text = SpannableString(message).apply {
      applySpan(
          ForegroundColorSpan(context?.getColorFromAttribute(R.attr.textPrimary) ?: Color.BLACK),
          phoneNumberRange
      )
    }
    // Listeners need the phone number for resend, so they are registered here instead of in
    // setupViews.
    registerListeners(phoneNumber)
  }

  override fun renderCode(code: String) {
    codeField.setCode(code)
  }

  // Always returns true, and the presenter hears about the press only through runIfActive.
  override fun onBackPressed() = true.apply {
    runIfActive {
      presenter.onBackPressed()
    }
  }

  override fun showError(@StringRes errorMessageResId: Int) {
    codeField.showError(getString(errorMessageResId))
  }

  override fun hideError() {
    codeField.hideError()
  }

  private fun registerListeners(phoneNumber: String) {
    mainToolbar.setOnLeftIconClickListener {
      runIfActive {
        presenter.onToolbarBackPressed()
      }
    }

    resendButton.setClickListener {
      runIfActive {
        showResendCodeDialog(phoneNumber)
      }
    }

    continueButton.setClickListener {
      runIfActive {
        // Moving focus to the root view takes it off the code field before the presenter
        // validates.
        rootView.requestFocus()
        presenter.onContinue()
      }
    }

    // Sending the code from the field follows the same path as tapping continue.
    codeField.onCodeSent = {
      runIfActive {
        rootView.requestFocus()
        presenter.onContinue()
      }
    }

    // Unlike the other listeners, these two call the presenter without the runIfActive guard.
    codeField.onCodeCompleted = { code -> presenter.onCodeCompleted(code) }
    codeField.onCodeUncompleted = { presenter.onCodeUncompleted() }
  }

  private fun showResendCodeDialog(phoneNumber: String) {
    // The resend goes ahead only if the activity is a BaseActivity that is neither finishing nor
    // destroyed; otherwise the safe call yields null, which is not false, so nothing is sent.
    if ((activity as? BaseActivity)?.run { isFinishing || isDestroyed } == false) {
      presenter.resendCode(phoneNumber)
    }
  }

  private fun setEverythingNotLoading() {
    continueButton.setLoading(false)
    resendButton.isClickable = true
    codeField.enableFields()
  }

  private fun setEverythingLoading() {
    continueButton.setLoading(true)
    resendButton.isClickable = false
    codeField.disableFields()
  }

  private fun showGenericError() {
    // Controls are re-enabled first so the user can retry after the snackbar.
    setEverythingNotLoading()
    val snackbar = Snackbar.make(coordinator, R.string.signin_generic_error_subtitle, Snackbar.LENGTH_LONG)
    snackbar.setIcon(R.drawable.ic_signup_error)
    snackbar.showStyled()
  }
}
