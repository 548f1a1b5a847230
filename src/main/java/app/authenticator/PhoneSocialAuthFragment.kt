/*
 * Runs the phone-number entry screen, which also offers a Google sign-in button, and passes every
 * user action to the view model. The view model sends back two streams: a state that render
 * redraws in full on each emission, and one-off actions that handleEvent carries out, such as
 * opening the country picker, showing the phone-number hint or showing an error. The Google button
 * is drawn with Compose, so the loading and enabled fields are Compose state that the older
 * View-based code writes to. The view model hears lifecycle steps in order: onCreate when the view
 * is built, onStart once the shared transition ends, refreshPhoneCode on each resume, onPause and
 * onDestroyed.
 */
package app.authenticator

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.Transition
import app.authenticator.NordaVanModule as PhoneVerificationViewModel
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import viewbinding.FragmentViewBindingProperty
import com.cydaza.rider.R
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.presentation.customviews.form.FormEditTextField
import com.cydaza.rider.presentation.customviews.form.initialize
import com.cydaza.rider.presentation.utils.awaitImeShown
import com.cydaza.rider.presentation.utils.showSoftInput
import com.cydaza.slideup.banner.BannerStyle
import app.design.buttons.GoogleButton
import app.ui.base.TransitionFragment
import kotlinx.coroutines.launch
import snackbar.SnackbarHost
import snackbar.SnackbarMessage
import snackbar.SnackbarType
import app.ui.utils.UpdateTrigger
import app.ui.utils.applySystemBarsPadding
import app.ui.utils.chainFocus
import app.ui.utils.setThrottledClickListener
import authenticator.getLabel
import app.imageloader.TextWrapper
import app.imageloader.asResource
import app.imageloader.disable
import app.imageloader.enable
import app.imageloader.hide
import app.imageloader.hideSoftKeyboard
import app.imageloader.runOnActivityHide
import app.imageloader.setVisible
import app.imageloader.show
import app.imageloader.whenAtLeastState
import app.imageloader.whenResumed
import theme3.CydazaTheme
import app.sliderbanner.BannerViewContent
import auth2.CodeProvider
import app.banner.domain.Banner.BannerType
import app.binding.LoginBinding
import app.profile.phoneprefix.CountryItem
import app.profile.phoneprefix.PhonePrefixSelectorFragment
import app.profile.phoneprefix.PhonePrefixSelectorView

/**
 * Implements PhonePrefixSelectorView.ItemListener so the country picker dialog can report the
 * chosen country straight back to this fragment.
 */
internal class PhoneSocialAuthFragment : TransitionFragment(), PhonePrefixSelectorView.ItemListener {

    /**
     * Set in onAttach; the viewModels delegate reads it lazily, so touching viewModel before
     * onAttach would fail on an uninitialised lateinit.
     */
    lateinit var viewModelFactory: RiderViewModelFactory
    private val viewModel: PhoneVerificationViewModel by viewModels(factoryProducer = { viewModelFactory })
    private val binding: LoginBinding by FragmentViewBindingProperty(this, LoginBinding::bind)

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment reaches CREATED; results go to onHintPickerResult.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onHintPickerResult,
    )

    /**
     * Compose state, so writes from setGoogleButtonLoading and setContinueEnabled recompose
     * GoogleSignInButton without any other wiring.
     */
    private var loading by mutableStateOf(false)
    private var enabled by mutableStateOf(false)

    /**
     * Reads through binding on every access, so these getters only work between onViewCreated and
     * onDestroyView.
     */
    private val phoneNumberField: FormEditTextField
        get() = binding.phoneInput.phoneNumberFormField

    private val phonePrefixField: FormEditTextField
        get() = binding.phoneInput.phonePrefixFormField

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner().riderViewModelFactory()

        // Tied to this fragment's lifecycle and enabled from the start, so the system back press
        // goes to the view model's retry path for as long as the fragment is alive.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = viewModel.onRetryRequested()
        }.also { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
    }

    /**
     * Returns true so the back press counts as handled; the retry itself runs through
     * runOnActivityHide.
     */
    override fun onBackPressed(): Boolean {
        runOnActivityHide { onRetryRequested() }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(com.cydaza.rider.R.layout.fragment_authenticator_phone_social, container, false)

    /**
     * Padding is applied before super, and views and listeners are set up before the flows are
     * collected, so the first state lands on views that are already initialised.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applySystemBarsPadding()
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setupViews()
        viewModel.onCreate()

        // Two coroutines are used so that state and events are collected on their own; both run in
        // the view lifecycle scope and stop at onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { render(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { handleEvent(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onDestroyed()
    }

    override fun onPause() {
        super.onPause()
        // Puts back ADJUST_RESIZE while the fragment is not resumed; onResume switches to
        // ADJUST_PAN again.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        viewModel.refreshPhoneCode()
    }

    /**
     * The view model is only started once the shared element transition has finished, not in
     * onViewCreated.
     */
    override fun onSharedTransitionDone(transition: Transition) {
        viewModel.onStart()
    }

    private fun setupViews() {
        setupComposeViews()
        setupPhoneFields()
        setupFocusListeners()
        bindListeners()
        activity?.awaitImeShown { viewModel.onImeShown() }
    }

    /**
     * Every field is reapplied on each emission. showSuccess runs last, so what it sets for the
     * separator, Google button and banner replaces the earlier setSeparatorVisible and
     * setIncentiveBanner calls. For example, googleSignInAvailable=false with
     * googleSignInSuccess=false ends with the separator shown.
     */
    private fun render(state: AuthenticatorPhoneSocialState) = with(state) {
        updateLoadingState(isLoading, googleSignInOngoing)
        showPhoneError(countryCodeError)
        showPhoneNumberError(phoneNumberError)
        updatePhonePrefix(phonePrefix, phonePrefixFlagUrl, phonePrefixLoading)
        updatePhoneNumber(phoneNumber, phonePrefixLoading)
        setLegalText(termsAndConditionsText)
        setIncentiveBanner(showSignUpIncentive)
        setPhoneCodeSubtitle(codeProviderDisclaimer)
        setSeparatorVisible(googleSignInAvailable)
        showSuccess(googleSignInSuccess)
    }

    private fun bindListeners() = with(binding) {
        toolbar.setOnLeftIconClickListener { runOnActivityHide { onRetryRequested() } }
        continueButton.setThrottledClickListener { onContinueClicked() }
        // The text listener uses the WHEN_IN_FOCUS trigger, and each change is passed to the view
        // model as a raw string.
        phoneNumberField.addTextInputListener(UpdateTrigger.WHEN_IN_FOCUS, ::onPhoneNumberChanged)
        phoneNumberField.onFocusChangedListener = { _, hasFocus -> onPhoneFocusChanged(hasFocus) }
    }

    private fun setupComposeViews() = with(binding) {
        googleButton.setContent { GoogleSignInButton() }
    }

    /**
     * Takes its theme from the dark_theme_enabled boolean resource, and reads the enabled and
     * loading Compose state, so it redraws when either changes.
     */
    @Composable
    private fun GoogleSignInButton() = CydazaTheme(resources.getBoolean(R.bool.dark_theme_enabled)) {
        val label = stringResource(R.string.social_login_google_action)
        GoogleButton(
            text = label,
            enabled = enabled,
            loading = loading,
            onClick = ::onGoogleSignInClicked,
        )
    }

    /**
     * The prefix is chosen only through the picker dialog. The prefix field is therefore
     * read-only, and it is also made unclickable when the input has no prefix.
     */
    private fun setupPhoneFields() {
        phoneNumberField.initialize()
        phonePrefixField.initialize()
        phonePrefixField.editable = false
        binding.phoneInput.setPrefixClickListener { viewModel.onDialogOpened() }
        if (!binding.phoneInput.hasPrefix) phonePrefixField.isClickable = false
    }

    /**
     * Moves focus from the prefix to the number; the final done action hides the keyboard and
     * submits, just like the continue button.
     */
    private fun setupFocusListeners() {
        chainFocus(
            listOf(phonePrefixField, phoneNumberField)
        ) { _ ->
            hideSoftKeyboard()
            viewModel.validateAndSubmit()
        }
    }

    private fun onGoogleSignInClicked() {
        viewModel.onGoogleSelected()
    }

    /**
     * The when covers each action type; the hint PendingIntent is launched through
     * startGoogleSignIn.
     */
    private fun handleEvent(action: AuthenticatorPhoneSocialAction) {
        when (action) {
            is AuthenticatorPhoneSocialAction.ShowPhoneNumberHint -> action.pendingIntent.startGoogleSignIn()
            is AuthenticatorPhoneSocialAction.DismissKeyboard -> hideSoftKeyboard()
            AuthenticatorPhoneSocialAction.FocusOnPhoneNumber -> focusPhoneNumber()
            is AuthenticatorPhoneSocialAction.ShowPhonePrefixSelector -> {
                showCountryPicker(action.mobileData, action.selectedPrefix)
            }
            is AuthenticatorPhoneSocialAction.ShowUnknownError -> showSnackbarError(action.message)
            AuthenticatorPhoneSocialAction.GoogleSignUpCompleted -> onPhoneInputReady()
        }
    }

    private fun onRetryRequested() = viewModel.onRetryRequested()

    private fun onContinueClicked() {
        hideSoftKeyboard()
        viewModel.validateAndSubmit()
    }

    private fun onPhoneNumberChanged(phoneNumber: String) = viewModel.onPhoneNumberChanged(phoneNumber)

    /**
     * Only gaining focus does anything. Losing focus is ignored, and the source change is skipped
     * while the Google success state holds.
     */
    private fun onPhoneFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            val isInSuccessState = viewModel.stateFlow.value.googleSignInSuccess
            if (!isInSuccessState) {
                viewModel.trackSourceChange()
            }
            viewModel.markPhoneVerification()
            showContinueButton()
        }
    }

    private fun showContinueButton() {
        binding.continueButton.show()
    }

    /**
     * Focus is requested at once, but showing the keyboard is posted to the field's queue and then
     * waits for the fragment to be resumed.
     */
    private fun focusPhoneNumber() {
        phoneNumberField.requestFocus()
        phoneNumberField.post(::requestFocusDeferred)
    }

    /**
     * Runs after Google sign-up completes: it clears any old number, refocuses the field and asks
     * the view model to reload the country.
     */
    private fun onPhoneInputReady() {
        phoneNumberField.clearText()
        focusPhoneNumber()
        viewModel.reloadCountry()
    }

    fun setContinueEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Success changes the toolbar title and hides the separator, Google button, incentive banner
     * and legal text; false shows them all again.
     */
    fun showSuccess(success: Boolean) {
        updateTitle(success)
        setSeparatorVisible(!success)
        setIncentiveBanner(!success)
        binding.legalText.setVisible(!success)
    }

    fun setGoogleButtonLoading(loading: Boolean) {
        this.loading = loading
    }

    fun updateTitle(success: Boolean) {
        when {
            success -> binding.toolbar.setTitle(R.string.signin_phone_number_verification_enter_number_header_subtitle)
            else -> binding.toolbar.setTitle(R.string.signin_phone_social_header_title)
        }
    }

    /**
     * The field is read-only while the prefix loads. A blank number leaves the current text alone,
     * so state "" never wipes what the user typed.
     */
    fun updatePhoneNumber(number: String, loading: Boolean) {
        phoneNumberField.editable = !loading
        if (number.isNotBlank()) {
            phoneNumberField.setText(number)
            showContinueButton()
        }
    }

    /**
     * Locks both inputs while loading. A Google sign-in puts the spinner on the Google button and
     * disables continue; any other load spins the continue button and disables the Google button.
     */
    fun updateLoadingState(loading: Boolean, googleSignInOngoing: Boolean) {
        when {
            loading -> showGoogleSignInOngoing(googleSignInOngoing)
            else -> showIdleState()
        }
    }

    fun showGoogleSignInOngoing(googleSignInOngoing: Boolean) {
        phonePrefixField.disable()
        phoneNumberField.editable = false
        when {
            googleSignInOngoing -> {
                setGoogleButtonLoading(true)
                binding.continueButton.isEnabled = false
            }
            else -> {
                binding.continueButton.setLoading(true)
                setContinueEnabled(false)
            }
        }
    }

    /**
     * Undoes both loading variants at once, whichever one was active.
     */
    private fun showIdleState() {
        phonePrefixField.enable()
        phoneNumberField.editable = true
        binding.continueButton.isEnabled = true
        setContinueEnabled(true)
        binding.continueButton.setLoading(false)
        setGoogleButtonLoading(false)
    }

    /**
     * LinkMovementMethod makes the link spans in the legal text respond to taps.
     */
    private fun setLegalText(text: CharSequence) = with(binding) {
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.text = text
    }

    /**
     * The banner content is bound again each time it is shown, and hiding it leaves the last
     * content in place.
     */
    private fun setIncentiveBanner(show: Boolean) = with(binding) {
        when {
            show -> {
                val res = R.drawable.ic_ticket_16.asResource()
                signupIncentiveBanner.bind(
                    BannerViewContent(
                        body = TextWrapper(R.string.signup_incentive_full_message),
                        leftIcon = res,
                        style = BannerStyle.POSITIVE_SMALL_IMAGE,
                        type = BannerType.NONE,
                        bodyBoldSpan = TextWrapper(R.string.signup_incentive_disclaimer),
                    )
                )
                signupIncentiveBanner.show()
            }
            else -> binding.signupIncentiveBanner.hide()
        }
    }

    /**
     * A null or blank error hides the message; anything else is shown on the prefix field.
     */
    private fun showPhoneError(error: String?) = phonePrefixField.run {
        when {
            error.isNullOrBlank() -> hideError()
            else -> showError(error)
        }
    }

    private fun showPhoneNumberError(error: String?) = phoneNumberField.run {
        when {
            error.isNullOrBlank() -> hideError()
            else -> showError(error)
        }
    }

    /**
     * Clickability changes at once, but the prefix text and flag are applied only once the
     * lifecycle is at least STARTED.
     */
    private fun updatePhonePrefix(prefix: String, prefixFlag: String, isLoading: Boolean) {
        phonePrefixField.setClickable(!isLoading)
        whenAtLeastState(Lifecycle.State.STARTED) {
            binding.phoneInput.apply {
                setPrefix(prefix)
                setFlagUrl(prefixFlag)
            }
        }
    }

    /**
     * A null provider, or a detached context, leaves the current subtitle in place; otherwise the
     * provider's label fills the format string.
     */
    private fun setPhoneCodeSubtitle(codeProviderDisclaimer: CodeProvider?) {
        if (codeProviderDisclaimer != null) {
            context?.let {
                binding.toolbar.setSubtitle(
                    getString(
                        R.string.signin_phone_number_verification_code_will_be_sent_via,
                        codeProviderDisclaimer.getLabel(it)
                    )
                )
            }
        }
    }

    /**
     * The dialog is dismissed first, then the country code and prefix go to the view model, which
     * sends back the new prefix through state.
     */
    override fun onItemSelected(item: CountryItem) {
        findCountryPickerFragment()?.dismiss()
        viewModel.onCountrySelected(item.countryCode, item.prefix)
    }

    /**
     * Posting to the field delays the launch until after the current frame; launchIntentSender
     * then waits for the resumed state before starting the sender.
     */
    private fun PendingIntent.startGoogleSignIn() {
        phoneNumberField.post {
            launchIntentSender()
        }
    }

    private fun PendingIntent.launchIntentSender() {
        whenResumed {
            val request = IntentSenderRequest.Builder(intentSender).build()
            intentSenderLauncher.launch(request)
        }
    }

    /**
     * Passes the raw result code and Intent on; the view model reads the chosen hint from them.
     */
    private fun onHintPickerResult(result: ActivityResult) {
        viewModel.onActivityResult(result.resultCode, result.data)
    }

    private fun showCountryPicker(mobileData: MobileData, defaultPrefix: String) {
        // Returns when a picker with this tag already exists and is added, so repeated events
        // never stack a second dialog.
        if (findCountryPickerFragment() != null && findCountryPickerFragment()?.isAdded != false) return

        PhonePrefixSelectorFragment().apply {
            setListener(this@PhoneSocialAuthFragment)
            onDismissCallback = { focusPhoneNumber() }
            show(this@PhoneSocialAuthFragment.childFragmentManager, PhonePrefixSelectorFragment::class.java.name)
            // The selection is scheduled after show, so it runs on a dialog that is already in the
            // child fragment manager.
            scheduleSelection(mobileData, defaultPrefix)
        }
    }

    private fun showSnackbarError(message: String?) {
        // A null message falls back to the short generic error string.
        val errorLabel = message ?: resources.getString(com.cydaza.rider.R.string.error_generic_message_short)
        SnackbarHost.show(
            binding.rootView,
            SnackbarMessage(TextWrapper(errorLabel), SnackbarType.ERROR),
        )
    }

    /**
     * Uses the class name as the tag, matching showCountryPicker; the safe cast gives null when
     * the tag is missing or holds another type.
     */
    private fun findCountryPickerFragment() =
        childFragmentManager.findFragmentByTag(PhonePrefixSelectorFragment::class.java.name)
            as? PhonePrefixSelectorFragment

    private fun requestFocusDeferred() {
        whenResumed {
            phoneNumberField.editText.showSoftInput()
        }
    }

    /**
     * The separator and Google button are always shown or hidden together.
     */
    fun setSeparatorVisible(available: Boolean) {
        binding.separatorLayout.setVisible(available)
        binding.googleButton.setVisible(available)
    }
}
