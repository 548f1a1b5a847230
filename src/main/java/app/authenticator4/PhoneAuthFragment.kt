/*
 * Collects a country prefix and phone number for sign-in and leaves every decision to
 * PhoneSignInViewModel. onViewCreated wires the inputs, calls viewModel.onStart and then collects
 * stateFlow into renderState and eventFlow into handleEvent. Typing, continue taps, prefix taps
 * and the last field's completion are sent to the view model as calls. Its events can open the
 * phone-number hint picker, whose result returns through onActivityResult, or the prefix selector
 * sheet, whose choice returns through onItemSelected. Lifecycle callbacks and the end of the
 * shared transition are also forwarded, and viewModelFactory must be set in onAttach before
 * viewModel is first read.
 */
package app.authenticator4

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition

import app.binding.FragmentAuthenticatorPhoneBinding
import app.banner.domain.Banner
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.hideSoftKeyboard
import app.imageloader.runOnActivityHide
import app.imageloader.show
import app.imageloader.whenAtLeastState
import app.imageloader.whenResumed
import app.profile.phoneprefix.CountryItem
import app.profile.phoneprefix.PhonePrefixSelectorFragment
import app.profile.phoneprefix.PhonePrefixSelectorView
import app.sliderbanner.BannerViewContent
import app.snackbar.SnackbarHost
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.ui.base.TransitionFragment
import app.ui.utils.chainFocus
import app.ui.utils.UpdateTrigger
import app.ui.utils.applySystemBarsPadding
import app.ui.utils.setThrottledClickListener
import viewbinding.FragmentViewBindingProperty
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner

import com.cydaza.rider.R
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.utils.awaitImeShown
import com.cydaza.rider.presentation.utils.hideSoftInput
import com.cydaza.slideup.banner.BannerStyle

import kotlinx.coroutines.launch

class PhoneAuthFragment : TransitionFragment(), PhonePrefixSelectorView.ItemListener {

    /**
     * Assigned in onAttach; the viewModels delegate reads it only on the first access of
     * viewModel, so an access before onAttach would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: RiderViewModelFactory

    private val viewModel: PhoneSignInViewModel by viewModels { viewModelFactory }

    private val binding by FragmentViewBindingProperty(this, FragmentAuthenticatorPhoneBinding::bind)

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; every result, including a cancellation, goes to onHintPickerResult.
     */
    private val hintPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onHintPickerResult
    )

    /**
     * The getter reads binding on every access, so this and phonePrefixField are usable only while
     * the view exists.
     */
    private val phoneNumberField: FormEditTextField
        get() = binding.phoneNumberInput.phoneNumberFormField

    private val phonePrefixField: FormEditTextField
        get() = binding.phoneNumberInput.phonePrefixFormField

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()
        // Tied to this fragment as lifecycle owner, so the callback is active only while it is
        // started and is removed on destroy; being enabled, it consumes each system back press in
        // that time.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.resetFlow()
                }
            }
        )
    }

    /**
     * Returning true marks the press as handled, while the reset itself is passed to
     * runOnActivityHide instead of running at once.
     */
    override fun onBackPressed(): Boolean {
        runOnActivityHide {
            viewModel.resetFlow()
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_authenticator_phone, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshPhoneCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applySystemBarsPadding()
        super.onViewCreated(view, savedInstanceState)
        setupView()
        viewModel.onStart()
        // Both collectors run in the view lifecycle scope, so they are cancelled with the view and
        // never render into a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow
                .collect {
                    renderState(it)
                }
        }
        // A separate coroutine is needed because collect suspends for as long as the flow lives; a
        // second collect after the first in the same block would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .collect {
                    handleEvent(it)
                }
        }
    }

    /**
     * viewModel.onResume is driven by the end of the shared transition, while the lifecycle
     * onResume only refreshes the phone code.
     */
    override fun onSharedTransitionDone(transition: Transition) {
        viewModel.onResume()
    }

    private fun setupView() {
        setupPhoneInputs()
        watchFieldsForSubmit()
        bindClickListeners()
        // If the fragment has no activity, the tracking call is never registered.
        activity?.let {
            it.awaitImeShown {
                viewModel.trackUnknownScreen()
            }
        }
    }

    private fun watchFieldsForSubmit() = with(binding) {
        // Completing the last field in the chain submits the same way as the continue button:
        // keyboard hidden, then onNextClicked.
        chainFocus(listOf(phonePrefixField, phoneNumberField)) {
            hideSoftKeyboard()
            viewModel.onNextClicked()
        }
    }

    private fun setupPhoneInputs() = with(binding) {
        phoneNumberField.hideLoader()
        phonePrefixField.hideLoader()
        // The prefix cannot be typed; its text changes only through setPrefix during rendering,
        // and taps go to onCountryPrefixClicked.
        phonePrefixField.editable = false
        phoneNumberInput.setPrefixClickListener {
            viewModel.onCountryPrefixClicked()
        }
        // updatePrefixState calls setClickable on every render, so this setting holds only until
        // the first state arrives.
        if (!phoneNumberInput.hasPrefix) phonePrefixField.setClickable(false)
    }

    private fun bindClickListeners() = with(binding) {
        headerForm.setOnLeftIconClickListener {
            runOnActivityHide {
                viewModel.retryFlow()
            }
        }
        continueButton.setThrottledClickListener {
            hideSoftKeyboard()
            viewModel.onNextClicked()
        }
        // The view model sees each change and sends the number back as state.phoneNumber, which
        // setPhoneNumber writes into the field.
        phoneNumberField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS) {
            viewModel.onPhoneNumberChange(it)
        }
    }

    /**
     * The field takes focus at once, but the soft input is hidden only after the post runs and the
     * fragment is resumed.
     */
    private fun requestPhoneFocus() {
        phoneNumberField.requestFocus()
        phoneNumberField.post {
            whenResumed {
                phoneNumberField.editText.hideSoftInput()
            }
        }
    }

    private fun showError(errorMessage: String?) {
        // Only null falls back to the generic string; an empty or blank message is shown as it is.
        val message = errorMessage ?: getString(R.string.error_generic_message_short)
        SnackbarHost.show(binding.rootView, SnackbarMessage(TextWrapper(message), SnackbarType.ERROR))
    }

    private fun showPendingIntent(pendingIntent: PendingIntent) {
        // Posting and whenResumed defer the launch until the view is laid out and the fragment is
        // resumed.
        phoneNumberField.post {
            whenResumed {
                hintPickerLauncher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
            }
        }
    }

    private fun setPrefixError(errorMessage: String?) {
        // Null, empty or whitespace-only text clears the error; "  " clears it, "Invalid" shows
        // it.
        if (errorMessage.isNullOrBlank()) {
            phonePrefixField.hideError()
        } else {
            phonePrefixField.showError(errorMessage)
        }
    }

    private fun setPhoneError(errorMessage: String?) {
        if (errorMessage.isNullOrBlank()) {
            phoneNumberField.hideError()
        } else {
            phoneNumberField.showError(errorLabel = errorMessage)
        }
    }

    private fun setLoading(loading: Boolean) {
        when {
            loading -> showLoading()
            else -> hideLoading()
        }
    }

    private fun showLoading() {
        binding.continueButton.setLoading(true)
        phonePrefixField.disable()
        // While loading, the prefix is disabled and the number is read-only; hideLoading reverses
        // all three steps.
        phoneNumberField.editable = false
    }

    private fun hideLoading() {
        binding.continueButton.setLoading(false)
        phonePrefixField.enable()
        phoneNumberField.editable = true
    }

    private fun setPhoneNumber(phoneNumber: String) {
        // A blank number is skipped, so state can never empty a field that already holds text.
        if (phoneNumber.isNotBlank()) {
            phoneNumberField.setText(phoneNumber)
        }
    }

    private fun updatePrefixState(prefix: String, flagUrl: String, isLoading: Boolean) {
        // The prefix is tappable only while it is not loading; prefix and flag are applied once
        // the lifecycle is at least STARTED.
        phonePrefixField.setClickable(!isLoading)
        whenAtLeastState(Lifecycle.State.STARTED) {
            binding.phoneNumberInput.setPrefix(prefix)
            binding.phoneNumberInput.setFlagUrl(flagUrl)
        }
    }

    private fun setLinkText(text: CharSequence) = with(binding) {
        // LinkMovementMethod makes clickable spans in the terms text react to taps; both are set
        // again on every render.
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.text = text
    }

    private fun onHintPickerResult(activityResult: ActivityResult) {
        viewModel.onActivityResult(activityResult.resultCode, activityResult.data)
    }

    private fun renderState(state: AuthenticatorPhoneState) {
        // Every emission sets every part of the screen again, so the views always show the latest
        // state.
        setLoading(state.isLoading)
        setPrefixError(state.countryCodeError)
        setPhoneError(state.phoneNumberError)
        updatePrefixState(
            prefix = state.phonePrefix,
            flagUrl = state.phonePrefixFlagUrl,
            isLoading = state.phonePrefixLoading
        )
        setPhoneNumber(state.phoneNumber)
        setLinkText(state.termsAndConditionsText)
        // A false value does nothing, so once shown, the banner stays visible.
        setIncentiveBannerVisible(state.showSignUpIncentive)
    }

    private fun handleEvent(event: LoginAction) {
        when (event) {
            // The focus action is matched by equality as a single object; the other actions are
            // matched by type and carry data.
            LoginAction.FocusOnPhoneNumberAction -> requestPhoneFocus()
            is LoginAction.DismissKeyboardAction -> hideSoftKeyboard()
            is LoginAction.ShowUnknownErrorAction -> showError(event.message)
            is LoginAction.ShowPhoneNumberHintAction -> showPendingIntent(event.pendingIntent)
            is LoginAction.ShowPhonePrefixSelectorAction -> {
                showMobileDataSheet(event.mobileData, event.selectedPrefix)
            }
        }
    }

    /**
     * Uses the same class-name tag that showMobileDataSheet passes to show, so a sheet the
     * fragment manager restored is found too.
     */
    private val mobileSheet: PhonePrefixSelectorFragment?
        get() = childFragmentManager.findFragmentByTag(PhonePrefixSelectorFragment::class.java.name)
            as? PhonePrefixSelectorFragment

    private fun showMobileDataSheet(mobileData: MobileData, selected: String) {
        // Only open a new selector when none is currently attached
        if (mobileSheet?.isAdded != true) {
            val sheet = PhonePrefixSelectorFragment()
            sheet.setListener(this@PhoneAuthFragment)
            // When the sheet closes, focus returns to the phone-number field.
            sheet.onDismissCallback = {
                requestPhoneFocus()
            }
            sheet.show(childFragmentManager, PhonePrefixSelectorFragment::class.java.name)
            // Called after show, whose fragment transaction is committed asynchronously rather
            // than at once.
            sheet.scheduleSelection(mobileData, selected)
        }
    }

    private fun setIncentiveBannerVisible(show: Boolean) {
        with(binding) {
            if (show) {
                signupIncentiveBanner.bind(
                    BannerViewContent(
                        body = TextWrapper(R.string.signup_incentive_full_message),
                        leftIcon = R.drawable.ic_ticket_16.asResource(),
                        style = BannerStyle.POSITIVE_SMALL_IMAGE,
                        type = Banner.BannerType.NONE,
                        bodyBoldSpan = TextWrapper(R.string.signup_incentive_disclaimer)
                    )
                )
                signupIncentiveBanner.show()
            }
        }
    }

    override fun onItemSelected(item: CountryItem) {
        // If no sheet is found under the tag, nothing is dismissed, but the choice is still
        // forwarded.
        mobileSheet?.dismiss()
        viewModel.onCountryPrefixSelected(item.countryCode, item.prefix)
    }
}
