/*
 * Hosts the add-credit-card form as a passive view. Input from the card number, expiration and CVC
 * fields is forwarded to AddCreditCardPresenter, as are focus changes, paste, autofill and clicks.
 * The presenter calls back through the AddCardView overrides to switch the flipper between form,
 * loading and in-flight screens, set field errors, icons and suggestions, and open dialogs. The
 * presenter and the collapsing toolbar host are both set in onAttach, before the autofill callback
 * is registered, and everything after relies on them. Views are wired in onPostViewCreated, and
 * which screen is showing is read back from the flipper's child index.
 */
package app.payment.creditcard

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.PresenterField
import app.presentation.base.BaseFragment2
import app.bottomsheet.ActionStyle
import app.bottomsheet.BottomSheetDialogConfiguration
import app.bottomsheet.BottomSheetDynamicOptionItem
import app.bottomsheet.VerticalAlertDialogConfiguration
import collapsing.CollapsingLayoutDelegate
import com.cydaza.rider.R
import com.cydaza.rider.creditcardhelperview.CreditCardHelpView
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.payment.method.ResultConfig
import com.cydaza.rider.presentation.utils.hideIme
import com.cydaza.rider.presentation.utils.showSoftInput
import com.cydaza.rider.presentation.utils.whenResumed
import databinding.FragmentCreditCardPaymentMethodBinding
import app.dialogs.VerticalAlertDialog
import app.dialogs.VerticalBottomSheetDialog
import app.ui.utils.UpdateTrigger
import app.ui.utils.addTextWatcher
import app.ui.utils.chainFocus as afterJustOnce
import app.ui.utils.setThrottledClickListener
import inputmask.PhoneMaskTextWatcher
import javax.inject.Inject
import logging.loggerOf
import app.imageloader.TextWrapper
import app.imageloader.asResource
import extensions.disable
import extensions.enable
import extensions.hide
import extensions.show
import viewbinding.FragmentViewBindingProperty

class AddCreditCardFragment : BaseFragment2(), AddCardView {

  /**
   * Although marked for injection, this field is overwritten in onAttach with whatever
   * findPresenter returns, so that instance is the one every callback uses.
   */
  @PresenterField
  @Inject
  lateinit var presenter: AddCreditCardPresenter

  /**
   * The hosting activity, cast in onAttach. Toolbar title, menu, navigation icon and drag are all
   * driven through its collapsingLayout.
   */
  private lateinit var collapsingLayoutDelegate: CollapsingLayoutDelegate

  override fun getLayoutResId(): Int =
    R.layout.fragment_credit_card_payment_method

  /**
   * Built from the fragment's root view. Every view access below goes through it, so methods that
   * touch views need the view to exist.
   */
  private val binding: FragmentCreditCardPaymentMethodBinding by
    FragmentViewBindingProperty<FragmentCreditCardPaymentMethodBinding>(this) {
      FragmentCreditCardPaymentMethodBinding.bind(it)
    }

  // Held as Any? so the callback type is only touched on API 26+
  private val autofillCallback: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    // Reads presenter only when an event fires, which is safe because onAttach assigns presenter
    // before this callback is registered.
    object : AutofillManager.AutofillCallback() {
      override fun onAutofillEvent(view: View, event: Int) {
        // Only EVENT_INPUT_SHOWN triggers a call; every other autofill event matches no branch and
        // is ignored.
        when (event) {
          AutofillManager.AutofillCallback.EVENT_INPUT_SHOWN -> presenter.trackFormClosed()
        }
      }
    }
  } else {
    null
  }

  /**
   * Ordinals are used directly as flipper child indices: FORM is 0, LOADING is 1 and IN_FLIGHT is
   * 2. The flipper's children in the layout must therefore stay in this order.
   */
  enum class DisplayState {
    FORM,
    LOADING,
    IN_FLIGHT;
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Throws ClassCastException if findPresenter returns a different presenter type.
    presenter = findPresenter() as AddCreditCardPresenter
    // The host activity must implement CollapsingLayoutDelegate, or this cast throws on attach.
    collapsingLayoutDelegate = context as CollapsingLayoutDelegate
    // Must run after the presenter is assigned, because the callback calls into it.
    registerAutofillCallback()
  }

  override fun onDetach() {
    super.onDetach()
    unregisterAutofillCallback()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A non-null bundle means the fragment was recreated. The form is not restored here; the case
    // is only logged, with a Throwable so the log carries a stack trace.
    if (savedInstanceState != null) {
      loggerOf(this@AddCreditCardFragment).w(
        Throwable("Fragment was recreadted without saving state"),
        "Fragment was recreadted without saving state"
      )
    }
    // attachPresenter also sets up the toolbar and disables drag on the collapsing layout;
    // refreshPresenter re-enables drag.
    attachPresenter()
  }

  override fun onBackPressed(): Boolean {
    // Reports whether the flipper is on the form screen (child 0) and always returns true.
    presenter.onFormShownChanged(isFormDisplayed())
    return true
  }

  override fun onPostViewCreated() {
    super.onPostViewCreated()

    with(binding) {
      with(creditCardNumberField) {
        // Each field gets its own input mask: card number, expiry date and PIN-style CVC.
        editText.addTextWatcher(PhoneMaskTextWatcher.createCardNumberMask())
      }
      with(creditCardExpirationField) {
        editText.addTextWatcher(PhoneMaskTextWatcher.createExpiryDateMask())
      }
      with(creditCardCvcField) {
        editText.addTextWatcher(PhoneMaskTextWatcher.createPinMask())
      }
      creditCardNumberField.setPasteListener(::onPaste)
      // UpdateTrigger.ALWAYS is passed for each field, so the presenter receives every text change
      // of number, expiration and CVC.
      creditCardNumberField.addTextInputListener(UpdateTrigger.ALWAYS, ::onCardNumberChanged)
      creditCardExpirationField.addTextInputListener(UpdateTrigger.ALWAYS, ::onExpirationChanged)
      creditCardCvcField.addTextInputListener(UpdateTrigger.ALWAYS, ::onCvvChanged)
      creditCardNumberField.onFocusChangedListener = ::onNumberFocusChanged
      creditCardExpirationField.onFocusChangedListener = ::onExpirationFocusChanged
      creditCardCvcField.onFocusChangedListener = ::onCvvFocusChanged
      // Initial hint texts; showSuggestion later replaces the CVC one with a presenter-chosen
      // string.
      creditCardCvcField.suggestion = getString(R.string.payments_credit_card_cvv_placeholder)
      creditCardExpirationField.suggestion = getString(R.string.payments_credit_card_expiration_placeholder)
      creditCardCvcField.setHelpTextClickListener(::onCvvHelpClick)
      // Autofill values for the expiration field arrive in onAutofillValue, which strips slashes
      // before setting the text.
      creditCardExpirationField.setAutofillListener(::onAutofillValue)
      extraInfoLink.setOnClickListener(::onExtraInfoClick)
      addCreditCardContainer.setOnClickListener(::onContainerClick)
      // Throttled, so rapid repeated taps do not each reach submitCard.
      confirmButton.setThrottledClickListener { onConfirmClicked(it) }
    }
    // Submission from these fields goes through only while the confirm button is enabled, i.e.
    // between enableSubmit and disableSubmit.
    bindFormFieldsValidation()
  }

  override fun attachPresenter() {
    super.attachPresenter()
    setupToolbar()
    // Drag stays disabled while this form is attached; refreshPresenter turns it back on.
    collapsingLayoutDelegate.collapsingLayout.disableDrag()
  }

  override fun refreshPresenter() {
    super.refreshPresenter()
    collapsingLayoutDelegate.collapsingLayout.enableDrag()
  }

  override fun showDisclaimer() {
    // Switches the flipper to child 2, where inFlightView shows uploading, success or error
    // results.
    binding.flipper.displayedChild = AddCreditCardFragment.DisplayState.IN_FLIGHT.ordinal
  }

  override fun showErrorText(text: String) {
    with(binding.extraInfoLink) {
      setText(text)
      show()
    }
  }

  override fun showHelp() {
    binding.extraInfoLink.hide()
  }

  override fun showLoading() {
    // Child 1 of the flipper.
    binding.flipper.displayedChild = AddCreditCardFragment.DisplayState.LOADING.ordinal
  }

  override fun hideForm() {
    // Performs an edit-text click on the expiration field; nothing is hidden here.
    binding.creditCardExpirationField.onEditTextClick()
  }

  override fun showForm() {
    with(binding.flipper) {
      displayedChild = AddCreditCardFragment.DisplayState.FORM.ordinal
      // If the flipper has no in-animation, no listener is set and the keyboard is not opened.
      // setAnimationListener replaces any earlier listener, so repeated calls do not stack.
      inAnimation?.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit
        override fun onAnimationRepeat(animation: Animation) = Unit

        override fun onAnimationEnd(animation: Animation) {
          // Checked again at animation end because the presenter may have switched to loading or
          // in-flight while the animation ran.
          if (isFormDisplayed()) {
            binding.creditCardNumberField.editText.showSoftInput()
          }
        }
      })
    }
  }

  /**
   * Keeps the toolbar menu item and the confirm button in step; onNumberTyped reads the button's
   * enabled flag as the submit gate.
   */
  override fun enableSubmit() {
    setMenuItemEnabled(true)
    binding.confirmButton.enable()
  }

  override fun disableSubmit() {
    setMenuItemEnabled(false)
    binding.confirmButton.disable()
  }

  override fun showSaveButton() {
    // Empties the toolbar: no title, subtitle, menu, navigation icon or separator. setupToolbar
    // restores all of these.
    with(collapsingLayoutDelegate.collapsingLayout) {
      this.collapse()
      this.setTitle("")
      this.setSubtitle("")
      this.updateMenu(null)
      this.setNavigationIcon(null)
      this.hideSeparator()
    }
  }

  override fun hideHelp() {
    setupToolbar()
  }

  override fun hideScanner() {
    binding.creditCardNumberField.hideError()
  }

  override fun showHelpType(type: CreditCardHelpView.CardLayout) {
    binding.creditCardHelpView.setCardLayout(type)
  }

  override fun showHelpState(state: CreditCardHelpView.MarkerState) {
    binding.creditCardHelpView.setMarkerState(state)
  }

  override fun hideDisclaimer() {
    with(binding.creditCardNumberField) {
      showError(getString(R.string.payments_credit_card_number_error))
    }
  }

  override fun showScanner() {
    with(binding.creditCardExpirationField) {
      showError(getString(R.string.payments_credit_card_expiration_error))
    }
  }

  override fun showSuggestion(@StringRes suggestion: Int) {
    with(binding.creditCardCvcField) {
      this.suggestion = getString(suggestion)
    }
  }

  override fun showRetry() {
    with(binding.creditCardCvcField) {
      hideError()
    }
  }

  override fun hideKeyboard() {
    requireActivity().hideIme()
  }

  override fun navigateBack() {
    with(binding.creditCardCvcField) {
      onEditTextClick()
    }
  }

  override fun showCardIcon(@DrawableRes resIcon: Int?) {
    with(binding) {
      // A null resIcon is passed through to both the field's right drawable and the help view's
      // logo switch.
      creditCardNumberField.rightDrawable = resIcon
      creditCardNumberField.rightIconView.disable()
      creditCardHelpView.switchLogoAnimated(resIcon)
    }
  }

  override fun hideCardIcon() {
    (activity as? AppCompatActivity)?.let { appCompatActivity ->
      appCompatActivity.whenResumed {
        // whenResumed defers the dialog until the activity is resumed, and runOnUiThread keeps the
        // dialog work on the main thread.
        appCompatActivity.runOnUiThread {
          // Two actions: the tertiary one only calls trackHelpTapped, while the destructive
          // confirm calls presenter.onCancel.
          VerticalBottomSheetDialog.create(
            BottomSheetDialogConfiguration(
              title = getString(R.string.credit_card_confirmation_alert_title),
              description = getString(R.string.credit_card_confirmation_alert_subtitle),
              image = null,
              showCloseTopButton = true,
              actions = listOf(
                BottomSheetDynamicOptionItem(
                  text = getString(R.string.credit_card_confirmation_alert_cancel),
                  style = ActionStyle.TERTIARY,
                  onClicked = { presenter.trackHelpTapped() }
                ),
                BottomSheetDynamicOptionItem(
                  text = getString(R.string.credit_card_confirmation_alert_confirm),
                  style = ActionStyle.DESTRUCTIVE,
                  onClicked = { presenter.onCancel() }
                )
              )
            )
          ).show(appCompatActivity.supportFragmentManager, VerticalBottomSheetDialog::class.java.name)
        }
      }
    }
  }

  override fun showSuccess(successConfig: ResultConfig.SuccessConfig) {
    binding.inFlightView.showSuccess(successConfig)
  }

  override fun showError(errorConfig: ResultConfig.ErrorConfig) {
    binding.inFlightView.showError(errorConfig)
  }

  override fun showAlert(@StringRes alertSubtitle: Int, @DrawableRes imageResId: Int) {
    (activity as? AppCompatActivity)?.let { appCompatActivity ->
      appCompatActivity.whenResumed {
        // Title and button text are fixed; only the subtitle and image come from the caller.
        appCompatActivity.runOnUiThread {
          val cvvAlertDefinition = VerticalAlertDialogConfiguration(
            titleText = TextWrapper(R.string.payments_add_card_cvv_title),
            descriptionText = TextWrapper(alertSubtitle),
            acceptButtonText = TextWrapper(R.string.payments_add_card_cvv_button),
            image = imageResId.asResource()
          )
          VerticalAlertDialog.create(cvvAlertDefinition)
            .show(appCompatActivity.supportFragmentManager, VerticalAlertDialog::class.java.name)
        }
      }
    }
  }

  /**
   * Clears the text of all three fields, not their error states.
   */
  override fun hideError() {
    with(binding) {
      creditCardNumberField.clearText()
      creditCardExpirationField.clearText()
      creditCardCvcField.clearText()
    }
  }

  override fun clearForm() {
    with(binding.creditCardCvcField) {
      // Puts the CVV error message on the CVC field.
      showError(getString(R.string.payments_credit_card_cvv_error))
    }
  }

  override fun hideUploading() {
    binding.creditCardExpirationField.hideError()
  }

  override fun showUploading(uploadingConfig: ResultConfig.UploadingConfig) {
    binding.inFlightView.showUploading(uploadingConfig)
  }

  private fun getFormFields(): List<FormEditTextField> {
    return listOf(
      binding.creditCardNumberField,
      binding.creditCardExpirationField,
      binding.creditCardCvcField
    )
  }

  private fun bindFormFieldsValidation() {
    // Passes the fields in the order number, expiration, CVC, with onNumberTyped as the callback.
    getFormFields().afterJustOnce(::onNumberTyped)
  }

  /**
   * The text argument is not read; the call depends only on the confirm button state.
   */
  private fun onNumberTyped(text: String) {
    // The confirm button's enabled flag serves as the submit-allowed state.
    if (binding.confirmButton.isEnabled) {
      presenter.submitCard()
    }
  }

  private fun setupToolbar() {
    // Standard form toolbar: title, back icon, separator, no menu. hideHelp also calls this to
    // undo showSaveButton.
    with(collapsingLayoutDelegate.collapsingLayout) {
      this.collapse()
      this.setTitle(R.string.payment_credit_card_title)
      this.setSubtitle("")
      this.showSeparator()
      this.updateMenu(null)
      this.setNavigationIcon(R.drawable.ic_back)
    }
  }

  private fun setMenuItemEnabled(enabled: Boolean) {
    // Does nothing if the toolbar currently has no menu item.
    collapsingLayoutDelegate.collapsingLayout.getMenuItem()?.isEnabled = enabled
  }

  private fun onPaste(manualInput: String) {
    // Only flags that a paste happened; the pasted text is not passed on here.
    presenter.markPasted()
  }

  //region EditTextListeners Callbacks
  private fun onCardNumberChanged(newText: String) = presenter.onCardNumberInput(newText)

  private fun onContainerClick(v: View) = hideKeyboard()

  private fun onConfirmClicked(v: View) = presenter.submitCard()

  private fun onExpirationChanged(newText: String) = presenter.onExpirationChanged(newText)

  private fun onCvvChanged(newText: String) = presenter.onCvvChanged(newText)

  private fun onNumberFocusChanged(v: View, hasFocus: Boolean) {
    presenter.onNumberFocusChanged(hasFocus)
  }

  private fun onExpirationFocusChanged(v: View, hasFocus: Boolean) {
    presenter.onExpirationFocusChanged(hasFocus)
  }

  private fun onCvvHelpClick(v: View) {
    presenter.showCvvHelp()
  }

  private fun onCvvFocusChanged(v: View, hasFocus: Boolean) {
    presenter.onCvvFocusChanged(hasFocus)
  }

  private fun onExtraInfoClick(v: View) {
    presenter.openPaymentMethodDetails()
  }

  private fun onAutofillValue(autofillValue: AutofillValue?) {
    // The AutofillValue API exists only on API 26+, so older devices skip the text update.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      with(binding.creditCardExpirationField) {
        setText("")
        // Slashes are removed before setting the text, so "12/25" becomes "1225". The field is set
        // to "" first.
        setText(autofillValue?.textValue?.toString()?.replace("/", ""))
      }
    }
    // Runs on every API level, even when the text was not updated.
    presenter.trackFormOpened()
  }
  //endregion

  private fun registerAutofillCallback() {
    // The as? cast yields null when autofillCallback is null, but the version check already keeps
    // pre-26 devices out.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context?.getSystemService(AutofillManager::class.java)?.registerCallback(
        autofillCallback as? AutofillManager.AutofillCallback
      )
    }
  }

  private fun unregisterAutofillCallback() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context?.getSystemService(AutofillManager::class.java)?.unregisterCallback(
        autofillCallback as? AutofillManager.AutofillCallback
      )
    }
  }

  /**
   * True only when the flipper shows child 0, the form.
   */
  private fun isFormDisplayed(): Boolean = binding.flipper.displayedChild == DisplayState.FORM.ordinal
}
