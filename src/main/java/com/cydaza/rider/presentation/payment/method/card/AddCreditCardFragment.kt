/*
 * Fragment that serves as the view for adding a credit card: it masks three input fields (number,
 * expiry, CVC) and forwards every edit, focus change and click to the presenter. The presenter
 * then calls back through AddCreditCardView to show errors, icons, focus jumps and the enabled
 * state of the save button. A ViewFlipper switches between form, loading and in-flight screens by
 * child index. Separate calls push the in-flight content into inFlightView, and the activity's
 * shared CollapsingLayout toolbar is rebuilt for the form or in-flight state. An autofill callback
 * lives from attach to detach, and card-scan activity results are wrapped as ActivityResult for
 * the presenter.
 */
package com.cydaza.rider.presentation.payment.method.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.autofill.AutofillManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydaza.rider.R
import app.ui.utils.UpdateTrigger as FocusPolicy
import com.cydaza.rider.common.chainFocus
import com.cydaza.rider.common.getAttrColor
import com.cydaza.rider.common.showStyled
import com.cydaza.rider.creditcardhelperview.CreditCardHelpView
import com.cydaza.rider.injector.InjectPresenter
import com.cydaza.rider.platform.result.ActivityResult
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.customviews.CollapsingLayout
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.dialog.alert.AlertDialog
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.payment.method.InFlightConfig
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.gone
import com.cydaza.rider.presentation.utils.hideKeyboard
import com.cydaza.rider.presentation.utils.showKeyboard
import app.imageloader.toMap
import com.cydaza.rider.presentation.utils.visible
import com.google.android.material.snackbar.Snackbar
import com.textmask.formatter.MaskTextWatcher
import io.card.payment.CardIOActivity
import kotlinx.android.synthetic.main.fragment_credit_card_payment_method.*
import javax.inject.Inject

class AddCreditCardFragment : BaseFragment(), AddCreditCardView {

    override val layoutRes: Int = R.layout.fragment_credit_card_payment_method

    /**
     * Filled by injection and then assigned again in onAttach from injectedPresenter. The autofill
     * callback only reads it when an event fires, so it sees the presenter that onAttach set.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AddCreditCardPresenter

    // Held as Any so the AutofillCallback type is only touched on API 26+
    private val autofillCallback: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        object : AutofillManager.AutofillCallback() {
            override fun onAutofillEvent(view: View?, event: Int) {
                // Only EVENT_INPUT_SHOWN is handled; every other autofill event is ignored.
                when (event) {
                    AutofillManager.AutofillCallback.EVENT_INPUT_SHOWN -> presenter.onAutofillStarted()
                }
            }
        }
    } else {
        null
    }

    /**
     * The ordinals are used as ViewFlipper child indexes (FORM=0, LOADING=1, IN_FLIGHT=2), so this
     * order must match the order of the children in the layout's stateViewFlipper.
     */
    enum class ViewFlipperStates { FORM, LOADING, IN_FLIGHT }

    private fun detachAutofillCallbacks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the field always holds the callback object, so the safe cast succeeds.
            // Without a context, nothing is unregistered.
            context?.getSystemService(AutofillManager::class.java)
                ?.unregisterCallback(autofillCallback as? AutofillManager.AutofillCallback)
        }
    }

    private fun initAutofillCallbacks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registration needs a context, which is why it runs from onAttach after
            // super.onAttach.
            context?.getSystemService(AutofillManager::class.java)
                ?.registerCallback(autofillCallback as? AutofillManager.AutofillCallback)
        }
    }

    /**
     * The enabled state of the toolbar menu item is the save gate the presenter controls through
     * enableSaveButton and disableSaveButton.
     */
    private fun isMenuEnabled(): Boolean {
        return requireActivity().findViewById<CollapsingLayout>(R.id.toolbarView).menuItem.isEnabled
    }

    private fun onAddCreditCardClicked() {
        presenter.onSaveClicked()
    }

    override fun showPermanentlyDeniedPermissionsError() {
        Snackbar.make(
            addCreditCardContainer,
            R.string.permissions_permanently_denied_message,
            Snackbar.LENGTH_LONG
        ).setAction(R.string.permissions_permanently_denied_action_button) {
            presenter.onPermissionsSettingsClicked()
        }.showStyled()
    }

    override fun setupExtraInfoLink(text: String) {
        extraInfoLink.text = text
        extraInfoLink.visible()
    }

    override fun setCardNumberField(text: String) {
        creditCardNumberField.setText(text)
    }

    override fun setCvvField(text: String) {
        creditCardCvcField.setText(text)
    }

    override fun setExpirationDateField(text: String) {
        creditCardExpirationField.setText(text)
    }

    private fun setupToolbar() {
        // Resets the shared toolbar before configuring it, because setInFlightToolbar may have
        // cleared the title, icon and menu.
        requireActivity().findViewById<CollapsingLayout>(R.id.toolbarView)!!.run {
            reset()
            setTitle(R.string.payment_credit_card_title)
            setSubtitle("")
            setMenuButton(text = getString(R.string.payments_add_card_save_button))
            setMenuListener {
                onAddCreditCardClicked()
            }
            showMenu()
            setNavigationIcon(R.drawable.ic_back)
        }
        // Save starts disabled every time the form toolbar is rebuilt (on appear and on
        // setFormToolbar), until the presenter enables it again.
        setMenuEnabled(false)
    }

    private fun setupFormFocus() {
        // The block given to chainFocus saves only when the save item is enabled, so moving on
        // from the last field cannot skip the presenter's validation gate.
        createFocusList().chainFocus {
            if (isMenuEnabled()) {
                presenter.onSaveClicked()
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        // The masks allow 16 digits in groups of four (4111111111111111 shows as 4111 1111 1111
        // 1111), MM/YY for expiry, and up to four CVC digits.
        creditCardNumberField.mask =
            MaskTextWatcher("#### #### #### ####")
        creditCardExpirationField.mask =
            MaskTextWatcher("##/##")
        creditCardCvcField.mask =
            MaskTextWatcher("####")
        // Each field reports its text to the presenter with FocusPolicy.ALWAYS, and the presenter
        // decides on errors, the card icon and whether save is enabled.
        creditCardNumberField.addTextInputListener(FocusPolicy.ALWAYS) {
            presenter.onCardNumberChanged(it)
        }
        creditCardExpirationField.addTextInputListener(FocusPolicy.ALWAYS) {
            presenter.onExpirationChanged(it)
        }
        creditCardCvcField.addTextInputListener(FocusPolicy.ALWAYS) {
            presenter.onCvcChanged(it)
        }
        creditCardNumberField.setOnFocusChangedListener { _, hasFocus ->
            presenter.onCardNumberFocusChanged(hasFocus)
        }
        creditCardExpirationField.setOnFocusChangedListener { _, hasFocus ->
            presenter.onExpirationFocusChanged(hasFocus)
        }
        creditCardCvcField.setOnFocusChangedListener { _, hasFocus ->
            presenter.onCvcFocusChanged(hasFocus)
        }
        creditCardCvcField.setSuggestion(getString(R.string.payments_credit_card_cvv_placeholder))
        creditCardExpirationField.setSuggestion(getString(R.string.payments_credit_card_expiration_placeholder))
        creditCardCvcField.setHelpTextClickListener {
            presenter.onCvcHelpClicked()
        }
        // On API 26+ the field is emptied and then given the autofilled value with its slashes
        // removed (12/25 becomes 1225), so only the digits pass through the ##/## mask. Below API
        // 26 the text is left as it is, but the presenter is still told.
        creditCardExpirationField.setAutofillListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                creditCardExpirationField.setText("")
                creditCardExpirationField.setText(
                    it?.textValue?.toString()?.replace("/", "")
                )
            }
            presenter.onExpirationAutofilled()
        }
        extraInfoLink.setOnClickListener {
            presenter.onExtraInfoClicked()
        }
        // Tapping the empty area of the form dismisses the keyboard.
        addCreditCardContainer.setOnClickListener {
            hideKeyboard()
        }
        setupFormFocus()
    }

    private fun createFocusList(): List<FormEditTextField> {
        return listOf(
            creditCardNumberField,
            creditCardExpirationField,
            creditCardCvcField
        )
    }

    /**
     * Only switches the flipper. The showAuthenticating, showCardUploading, showSuccess,
     * showPayingDebt and showError calls change inFlightView's content, but that content is
     * visible only after this call.
     */
    override fun showInFlight() {
        stateViewFlipper?.displayedChild = ViewFlipperStates.IN_FLIGHT.ordinal
    }

    override fun showAuthenticating(authenticatingConfig: InFlightConfig.AuthenticatingConfig) {
        inFlightView.setConfig(authenticatingConfig)
    }

    override fun showCardUploading(uploadingConfig: InFlightConfig.UploadingConfig) {
        inFlightView.setConfig(uploadingConfig)
    }

    override fun showCreditCardIcon(resIcon: Int?) {
        creditCardNumberField.setRightDrawable(resIcon)
        creditCardHelpView.switchLogoAnimated(resIcon)
    }

    override fun setHelperCardLayout(type: CreditCardHelpView.CardLayout) {
        creditCardHelpView.setCardLayout(type)
    }

    override fun setHelperState(state: CreditCardHelpView.MarkerState) {
        creditCardHelpView.setMarkerState(state)
    }

    override fun showSuccess(successConfig: InFlightConfig.SuccessConfig) {
        inFlightView.setConfig(successConfig)
    }

    override fun showPayingDebt(payingDebtConfig: InFlightConfig.PayingDebtConfig) {
        inFlightView.setConfig(payingDebtConfig)
    }

    override fun showError(errorConfig: InFlightConfig.ErrorConfig) {
        inFlightView.setConfig(errorConfig)
    }

    /**
     * Switches to the form and opens the keyboard on the card number field once the entry
     * animation ends. If the flipper has no inAnimation, no keyboard is opened.
     */
    override fun showForm() {
        stateViewFlipper?.displayedChild = ViewFlipperStates.FORM.ordinal
        // Each call replaces the animation listener, so only one listener is active at a time.
        stateViewFlipper?.inAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Checked again at the end of the animation because loading or in-flight may have
                // been shown during it. The keyboard opens only if the form is still the displayed
                // child.
                val isFormVisible = stateViewFlipper?.displayedChild == ViewFlipperStates.FORM.ordinal
                if (isFormVisible) {
                    creditCardNumberField?.editText?.let { editText ->
                        activity?.showKeyboard(editText)
                    }
                }
            }

            override fun onAnimationStart(animation: Animation) {
            }
        })
    }

    override fun showLoading() {
        stateViewFlipper?.displayedChild = ViewFlipperStates.LOADING.ordinal
    }

    override fun hideEmptyCvc() {
        creditCardCvcField.hideError()
    }

    override fun setCVVSuggestion(@StringRes suggestion: Int) {
        creditCardCvcField.setSuggestion(getString(suggestion))
    }

    override fun jumpToCVVField() {
        creditCardCvcField.focusField()
    }

    override fun jumpToExpirationDateField() {
        creditCardExpirationField.focusField()
    }

    /**
     * Also called directly from onViewCreated, so the form toolbar is set up and expanded as soon
     * as the view exists.
     */
    override fun viewWillAppear() {
        super.viewWillAppear()
        setupToolbar()
        requireActivity().findViewById<CollapsingLayout>(R.id.toolbarView)!!.expand()
    }

    override fun viewWillDisappear() {
        super.viewWillDisappear()
        // Collapses the shared toolbar when leaving, undoing the expand in viewWillAppear.
        requireActivity().findViewById<CollapsingLayout>(R.id.toolbarView)!!.collapse()
    }

    /**
     * Resets all three fields. Save stays in whatever state it had until the presenter changes it.
     */
    override fun clearAllFields() {
        creditCardNumberField.reset()
        creditCardExpirationField.reset()
        creditCardCvcField.reset()
    }

    override fun hideInvalidCardNumber() {
        creditCardNumberField.hideError()
    }

    override fun showInvalidCardNumber() {
        creditCardNumberField.setError(getString(R.string.payments_credit_card_number_error))
    }

    override fun hideInvalidExpirationDate() {
        creditCardExpirationField.hideError()
    }

    override fun showInvalidExpirationDate() {
        creditCardExpirationField.setError(getString(R.string.payments_credit_card_expiration_error))
    }

    override fun showInvalidCvc() {
        creditCardCvcField.setError(getString(R.string.payments_credit_card_cvv_error))
    }

    /**
     * Writes the same menu item that isMenuEnabled reads, so the focus-chain save follows this
     * state.
     */
    private fun setMenuEnabled(enabled: Boolean) {
        requireActivity().findViewById<CollapsingLayout>(R.id.toolbarView).menuItem.isEnabled = enabled
    }

    override fun disableSaveButton() {
        setMenuEnabled(false)
    }

    override fun enableSaveButton() {
        setMenuEnabled(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected presenter with the base fragment's injectedPresenter before the
        // autofill callback is registered.
        presenter = injectedPresenter as AddCreditCardPresenter
        initAutofillCallbacks()
    }

    override fun onDetach() {
        super.onDetach()
        detachAutofillCallbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewWillAppear()
    }

    override fun hideKeyboard() {
        val activity = requireActivity()
        activity.hideKeyboard()
    }

    /**
     * Always consumes the back press. The presenter decides what follows, for example showing the
     * confirm-exit alert.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun setFormToolbar() {
        setupToolbar()
    }

    /**
     * Strips the toolbar of title, navigation icon and menu, so neither save nor toolbar
     * navigation is offered while a request is in flight.
     */
    override fun setInFlightToolbar() {
        requireActivity().findViewById<CollapsingLayout>(R.id.toolbarView)!!.run {
            reset()
            setTitle("")
            setSubtitle("")
            setMenuButton(null)
            setNavigationIcon(null)
            hideMenu()
        }
    }

    /**
     * The camera drawable on the number field starts a card scan through the presenter. The scan
     * result comes back in onActivityResult.
     */
    override fun showScanCardButton() {
        creditCardNumberField.setRightDrawable(R.drawable.ic_camera_scan)
        creditCardNumberField.setRightDrawableClickListener { presenter.onScanCardClicked() }
    }

    override fun hideExtraInfoLink() {
        extraInfoLink.gone()
    }

    /**
     * The highlighted (negative-coloured) button confirms the exit and the regular one cancels it.
     * If the fragment has no context, no dialog is shown.
     */
    override fun showConfirmExitAlert() {
        context?.let {
            AlertDialog(
                context = it,
                titleRes = R.string.credit_card_confirmation_alert_title,
                subtitleRes = R.string.credit_card_confirmation_alert_subtitle,
                highlightButtonTextRes = R.string.credit_card_confirmation_alert_confirm,
                regularButtonTextRes = R.string.credit_card_confirmation_alert_cancel,
                highlightButtonTextColorRes = R.color.text_fb_negative,
                highlightButtonClickListener = { presenter.onConfirmExit() },
                regularButtonClickListener = { presenter.onCancelExit() }
            ).show()
        }
    }

    /**
     * Missing data becomes an empty bundle, so the map passed on is empty rather than null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intentExtras = data?.extras ?: Bundle.EMPTY
        val serializableData = intentExtras.toMap()

        presenter.onActivityResult(
            when (resultCode) {
                CardIOActivity.RESULT_CARD_INFO -> ActivityResult.SuccessWithData(requestCode, serializableData)
                Activity.RESULT_CANCELED -> ActivityResult.Canceled(requestCode)
                else -> ActivityResult.FailureWithData(requestCode, serializableData)
            }
        )
    }

    /**
     * Informational CVV dialog whose text and image come from the presenter. Its only button just
     * dismisses it.
     */
    override fun showCVVAlert(@StringRes alertSubtitle: Int, @DrawableRes imageResId: Int) {
        context?.let {
            MessageDialog(
                context = it,
                image = imageResId,
                title = TextWrapper(R.string.payments_add_card_cvv_title),
                message = TextWrapper(alertSubtitle),
                primaryButton = TextWrapper(R.string.payments_add_card_cvv_button),
                onPrimaryButtonClicked = { alert -> alert.dismiss() },
                primaryButtonTextColor = it.getAttrColor(R.attr.accentRegular)
            ).show()
        }
    }
}
