/*
 * Implements the screen where a user enters a password-recovery verification code, acting as a
 * passive view that a presenter drives. onAttach fetches the presenter and registers this fragment
 * as its view. setupViews then routes toolbar back, resend, continue and code-field callbacks to
 * the presenter, and finally calls onViewCreated. The presenter updates the screen through the
 * view methods: loading state, code errors, snackbars and the email description. Most of these
 * look up views with `!!`, so they need the fragment's view to exist; click handlers are guarded
 * with runWhenAttached.
 */
package com.cydaza.rider.presentation.authenticator.passwordrecovery.code

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.cydaza.rider.R
import com.cydaza.rider.extensions.SnackbarUtils
import com.cydaza.rider.extensions.resolveColor
import app.ui.utils.setThrottledClickListener
import app.lifecycle.PresenterField as Inject2
import com.cydaza.rider.presentation.base.UIState
import com.cydaza.rider.presentation.utils.KeyboardUtils
import app.imageloader.applySpanAtRange as applySpan
import app.imageloader.findIndexRange
import com.cydaza.rider.presentation.utils.isTablet
import com.cydaza.rider.presentation.utils.runWhenAttached
import com.cydaza.rider.presentation.utils.showKeyboard

import com.cydaza.rider.presentation.base.AnimatedFragment
import com.cydaza.rider.presentation.customviews.BrandButton
import com.cydaza.rider.presentation.customviews.form.FormVerificationCodeField
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar

class PasswordRecoveryCodeFragment : AnimatedFragment(), PasswordRecoveryCodeView {
  @Inject2
  lateinit var presenter: PasswordRecoveryCodePresenter

  override val layoutRes = R.layout.fragment_authenticator_recovery_code

  /**
   * Starts as Loading. The setter applies each new value: Loading puts the continue button into
   * its loading state and disables resend, and Idle reverses both. Any other UIState is only
   * stored.
   */
  override var state: UIState = UIState.Loading()
    set(value) {
      field = value
      when (value) {
        is UIState.Loading -> setEverythingLoading()
        is UIState.Idle -> setEverythingNotLoading()
        else -> Unit
      }
    }

  /**
   * Called once the enter animation ends. On phones only, it focuses the first code cell and opens
   * the keyboard. It returns early if the fragment is detached.
   */
  private fun focusOnInitialLoad() {
    val context = context ?: return

    if (!context.isTablet) {
      view?.findViewById<FormVerificationCodeField>(R.id.codeField)?.run {
        focusField(0)
        (findFocus() as? EditText)?.showKeyboard()
      }
    }
  }

  override fun showCodeResentMessage() {
    val message = getString(R.string.signin_confirm_email_code_resent_successfuly)
    val snackBarContainer = view!!.findViewById<CoordinatorLayout>(R.id.coordinator)!!
    SnackbarUtils.showSnackbar(snackBarContainer, message)
  }

  /**
   * Always returns true, and forwards to the presenter only while attached, so navigation is left
   * to the presenter.
   */
  override fun onBackPressed() = true.also {
    runWhenAttached {
      presenter.onBackPressed()
    }
  }

  override fun includeEmailInformation(email: String) {
    val message = getString(R.string.signin_confirm_email_code_description, email)
    // Finds where the email sits inside the formatted message so that only that range gets the
    // primary text colour. If there is no context, the colour falls back to black.
    val emailRange = findIndexRange(message, email)
    setupAccessibilityAnnouncement(message)
    val descriptionTextView = view!!.findViewById<TextView>(R.id.subtitle)!!
    SpannableString(message).run {
      applySpan(ForegroundColorSpan(context?.resolveColor(R.attr.textPrimary)
          ?: android.graphics.Color.BLACK), emailRange)
      descriptionTextView.text = this
    }
  }

  override fun hideCodeError() = view!!.findViewById<FormVerificationCodeField>(R.id.codeField)!!.hideError()

  override fun setContinueButtonEnabled(enabled: Boolean) {
    view!!.findViewById<BrandButton>(R.id.continueButton)!!.isEnabled = enabled
  }

  override fun showUnknownError(errorMessage: String?) {
    val message = errorMessage ?: resources.getString(R.string.signin_generic_error_subtitle)
    val snackBarContainer = view!!.findViewById<CoordinatorLayout>(R.id.coordinator)!!
    SnackbarUtils.showErrorSnackbar(snackBarContainer, message)
  }

  override fun showCodeError(error: String) {
    view!!.findViewById<FormVerificationCodeField>(R.id.codeField)!!.showError(error)
  }

  override fun setupViews() {
    super.setupViews()
    view!!.findViewById<PlainToolbar>(R.id.mainToolbar)!!.setBackListener {
      onBackPressed()
    }
    view!!.findViewById<Button>(R.id.resendButton)!!.setThrottledClickListener {
      runWhenAttached {
        presenter.onResendClicked()
      }
    }
    view!!.findViewById<BrandButton>(R.id.continueButton)!!.setThrottledClickListener {
      runWhenAttached {
        presenter.onContinueClicked()
      }
    }

    // onCodeSent moves focus to the root layout before submitting, so the code field gives up
    // focus. onCodeCompleted hands the code to the presenter and sends a focus accessibility event
    // to the continue button. Unlike the other callbacks, it is not wrapped in runWhenAttached.
    view!!.findViewById<FormVerificationCodeField>(R.id.codeField)!!.let { fvcField ->
      fvcField.onCodeSent = {
        runWhenAttached {
          view!!.findViewById<LinearLayout>(R.id.rootView)!!.requestFocus()
          presenter.onContinueClicked()
        }
      }
      fvcField.onCodeCompleted = { verificationCode ->
        presenter.onCodeCompleted(verificationCode)
        view!!.findViewById<BrandButton>(R.id.continueButton)!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
      }
      fvcField.onCodeUncompleted = {
        presenter.onCodeUncompleted()
      }
    }

    // The keyboard-visibility listener is registered only when an activity is present.
    activity?.let {
      KeyboardUtils.setKeyboardVisibilityListener(it) {
        presenter.onKeyboardHeightChanged()
      }
    }

    // Runs last, after every listener is wired, so presenter callbacks find a fully set-up screen.
    presenter.onViewCreated()
  }

  override fun onEnterAnimationEnd() {
    super.onEnterAnimationEnd()
    focusOnInitialLoad()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The presenter stays uninitialised until this point. Its view is assigned here, before
    // setupViews calls any presenter methods.
    presenter = (injectedPresenter as PasswordRecoveryCodePresenter).also { it.view = this }
  }

  private fun setEverythingNotLoading() {
    view!!.findViewById<BrandButton>(R.id.continueButton)!!.setLoading(false)
    view!!.findViewById<Button>(R.id.resendButton)!!.isEnabled = true
  }

  /**
   * On tablets only, sets the message as the toolbar title's content description and sends a focus
   * event, so accessibility services can announce it.
   */
  private fun setupAccessibilityAnnouncement(
    announcement: String
  ) {
    context?.let {
      if (it.isTablet) {
        view!!.findViewById<PlainToolbar>(R.id.mainToolbar)!!.let {
          it.findViewById<TextView>(R.id.plainToolbarTitle)!!.contentDescription = announcement
        }

        view!!.findViewById<PlainToolbar>(R.id.mainToolbar)!!.let {
          it.findViewById<TextView>(R.id.plainToolbarTitle)!!
              .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
      }
    }
  }

  /**
   * Mirrors setEverythingNotLoading: disables resend while the continue button shows loading.
   */
  private fun setEverythingLoading() {
    view!!.findViewById<BrandButton>(R.id.continueButton)!!.setLoading(true)
    view!!.findViewById<Button>(R.id.resendButton)!!.isEnabled = false
  }

}
