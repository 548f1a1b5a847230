/*
 * Drives the phone-number sign-in screen. It picks a country dialling code from the first of two
 * mobile data sources and keeps the prefix, country and number in a shared authenticator form
 * store. It then submits the number through a phone-code handshake followed by an OTP request.
 * Screen state changes go through updateState, and one-off view commands go through emitEvent. The
 * form store is read again on every access through getCurrentFormState, while the chosen phoneCode
 * and the loaded mobileData live only in this view model. onStart must run first, because
 * getMobileData and getPhoneCode throw until loadPhoneInformation has delivered data.
 */
package app.authenticator4

import android.app.Activity

import androidx.lifecycle.viewModelScope

import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.MobileDataSource
import app.authenticator2.MobileDataUseCase
import app.authenticator2.OtpRequestSource
import app.authenticator2.UserStateProvider

import app.disposal.DisposeBag
import disposal.addTo

import app.mvi.BaseViewModel2

import app.phonecode.PhoneCodeHandshakeUseCase

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader

import app.strings.StringProvider

import app.util.isNotNullOrBlank

import analytics2.AnalyticsTracker
import analytics6.AuthEvent

import auth.phonehint.PhoneHintAction
import auth.phonehint.Transformer

import auth2.AuthError
import auth2.AuthenticationStep
import auth2.AuthenticatorState
import auth2.FormField
import auth2.Credential2 as MissingCredential
import auth2.SignInMethod

import authenticator.LoginViewContract
import authenticator.TermsTextBuilder
import authenticator.WebNavigator
import authenticator.handleCredentialError

import either.Either

import logging.loggerOf

import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersSingle

import validation.PhoneValidator

import viewstate.ViewStateReader

import com.cydaza.rider.R
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.domain.mobiledata.PhoneCode
import com.google.i18n.phonenumbers.PhoneNumberUtil

import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

/**
 * Holds AuthenticatorPhoneState as screen state, starting from its default values, and emits
 * LoginAction events. Subscriptions go either to the local disposables bag, which onDestroy
 * releases, or to store, which onDestroy does not touch.
 */
class PhoneSignInViewModel(
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val getPhoneInformation: MobileDataSource,
    private val validateAuthenticatorState: OtpRequestSource,
    private val phoneValidator: PhoneValidator,
    private val analytics: AnalyticsTracker,
    private val getTermsLinksUseCase: UserStateProvider,
    private val resourcesProvider: StringProvider,
    private val navigator: WebNavigator,
    private val getStaticMobileData: MobileDataUseCase,
    private val getRemoteSettingsUseCase: RemoteSettingsReader,
    private val getPhoneNumberHint: PhoneHintAction,
    private val getPhoneNumberFromHint: Transformer<Any?, String>,
    private val startPhoneCodeProviderHandshakes: PhoneCodeHandshakeUseCase,
    private val invalidLoginMethodController: LoginViewContract,
    private val viewStateLoader: ViewStateReader,
    private val threadScheduler: SchedulerProvider2
) : BaseViewModel2<AuthenticatorPhoneState, LoginAction>(AuthenticatorPhoneState()) {

    private val disposables = DisposeBag()
    /**
     * The country dialling code currently shown. It is set by loadPhoneInformation, setCountry,
     * setPhoneCode or a parsed hint, and stays null until one of them runs, so getPhoneCode throws
     * before then.
     */
    private var phoneCode: PhoneCode? = null
    /**
     * Set only by a loadPhoneInformation emission that arrives while phoneCode is still unset.
     * getMobileData, setCountry and prefillPhoneNumber all need it to be non-null.
     */
    private var mobileData: MobileData? = null
    private var authEventJob: Job? = null
    /**
     * Makes sure the hint request in onResume runs at most once for this view model, even when
     * that request is cancelled or fails.
     */
    private var hintsRequested = false
    /**
     * Read from viewStateLoader on first access only and cached by lazy. submitPhoneNumber passes
     * its phoneCodeProvider, which is null when no view state is returned.
     */
    val stateViewModel: AuthenticatorPhoneViewState? by lazy {
        viewStateLoader.popViewState<AuthenticatorPhoneViewState>(PhoneAuthFragment::class) as AuthenticatorPhoneViewState?
    }
    /**
     * Both remote settings are read once, on first access, so a later change in a setting does not
     * affect this view model.
     */
    private val isAutofillEnabled: Boolean by lazy { getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.SIGN_IN_AUTOFILL) }
    val isSignupIncentiveEnabled: Boolean by lazy { getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.SIGNUP_INCENTIVE) }

    /**
     * Each call runs loadPhoneInformation again. Once phoneCode is set, a later run only clears
     * the prefix loading flag, tracks the view event and redraws the prefix.
     */
    fun onStart() {
        updateState { it.copy(isLoading = false) }
        setDisclaimerText()
        loadPhoneInformation()
        applyPhoneNumberFromState()
        maybeShowSignupIncentive()
        // Clears the stored PHONE_NUMBER_VERIFICATION_ID on every start. See
        // observeVerificationId.
        observeVerificationId()
        // Each onStart replaces the previous collector, so only one runs at a time.
        authEventJob?.cancel()
        // The collector runs in viewModelScope, so it also stops when the view model is cleared.
        // Each ViewState it receives is mapped onto screen state by onAuthEvent.
        authEventJob = viewModelScope.launch {
            invalidLoginMethodController.getState().collect { it.onAuthEvent() }
        }
    }

    fun onResume() {
        // Focus is requested on every resume, whether or not hints are requested below.
        emitEvent(LoginAction.FocusOnPhoneNumberAction)
        getCurrentFormState().mobilePhoneNumber.let {
            // Hints are requested once per view model, and only while no number is stored and the
            // autofill setting is on.
            if (it.isNullOrBlank() && isAutofillEnabled && !hintsRequested) {
                hintsRequested = true
                requestHints()
            }
        }
    }

    fun onPause() {
        invalidLoginMethodController.onPause()
    }

    /**
     * RESULT_OK turns hintData into a number string and prefills it, and falls back to
     * showNoHintAvailable if the transform fails. RESULT_CANCELED tracks a cancel and refocuses
     * the field. Any other result code is ignored.
     */
    fun onActivityResult(resultCode: Int, hintData: Any?) {
        when (resultCode) {
            Activity.RESULT_OK -> getPhoneNumberFromHint.transform(hintData)
                .applySchedulersSingle(threadScheduler)
                .subscribeBy(
                    onError = { showNoHintAvailable() },
                    onSuccess = { prefillPhoneNumber(it) }
                )
                .addTo(store)
            Activity.RESULT_CANCELED -> cancelSignIn()
        }
    }

    fun onDestroy() {
        // Only the local bag is disposed here. Work added to store, such as hint handling and the
        // back-navigation writes, is not cancelled by this call.
        disposables.dispose()
        invalidLoginMethodController.onDestroy()
    }

    /**
     * Maybe.concat subscribes to the static source only after the first one completes empty. So
     * the static data, delayed by two seconds, is used only when the first source yields no
     * element, fails, or emits more than one item (singleElement fails in that case, and
     * onErrorComplete turns the failure into an empty completion). This means errors that reach
     * onError come only from the static source.
     */
    fun loadPhoneInformation() {
        updateState { it.copy(phonePrefixLoading = true) }

        // Only the first mobile data emitted by either source is used
        io.reactivex.Maybe.concat(
            getPhoneInformation.execute().singleElement().onErrorComplete(),
            getStaticMobileData.execute().delay(2L, TimeUnit.SECONDS).toMaybe()
        )
            .take(1L)
            .subscribeBy(
                onError = { error ->
                    updateState { it.copy(phonePrefixLoading = false) }
                    trackUnknownScreen()
                    loggerOf(this).error(error, "An error not handled occurred when trying to obtain phone information")
                },
                onNext = { data ->
                    if (phoneCode == null) {
                        // Data that arrives after phoneCode is already set, for example by a hint
                        // or a country choice, is not stored.
                        mobileData = data
                        // Saved country first, then saved prefix, then detected country, else the default
                        phoneCode = getCurrentFormState().country?.let { getMobileData().getPhoneCodeFromCountryCode(it) }
                            ?: getCurrentFormState().mobileCountryPrefix?.let { getMobileData().getPhoneCodeFromPrefix(it) }
                            ?: getMobileData().getPhoneCodeFromDetectedCountryCode()
                            ?: getMobileData().getDefaultPhoneCode()
                        // Stores the prefix with a leading "+" together with the country code. For
                        // example, prefix "44" and code "GB" are written as "+44" and "GB".
                        updateCountryPrefixAndCode(getPhoneCode().prefix, getPhoneCode().code)
                    }
                    updateState { it.copy(phonePrefixLoading = false) }
                    trackCountryCodeSelected(getPhoneCode().code)
                }
            )
            .addTo(disposables)
    }

    fun onCountryPrefixSelected(countryCode: String, countryPrefix: String) {
        analytics.track(AuthEvent.PhoneVerificationCountrySelect(countryCode, "UNKNOWN", getCurrentFormState().flowId))
        // setCountry needs mobile data to be loaded and countryCode to exist in it, or its !!
        // throws.
        setCountry(countryCode, countryPrefix)
        showSelectedPhoneCode()
    }

    /**
     * Every change is written to the form store asynchronously, and field errors clear only when
     * the write completes. Validation in onNextClicked reads this stored value, not the text held
     * in screen state.
     */
    fun onPhoneNumberChange(phoneNumber: String) {
        saveAuthenticatorState
            .writeFieldAsync(FormField.MOBILE_NUMBER, phoneNumber)
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error not handled when trying to update the phone number") },
                onComplete = { resetState() }
            )
            .addTo(disposables)
    }

    fun onCountryPrefixClicked() {
        // Passes the current prefix without the "+" to the selector. Both getters require loaded
        // data.
        emitEvent(LoginAction.ShowPhonePrefixSelectorAction(getMobileData(), getPhoneCode().prefix))
    }

    fun onPolicyLinkClick() {
        analytics.track(AuthEvent.PhoneVerificationPrivacyPolicyTap("UNKNOWN", getCurrentFormState().flowId))
        // Terms links are fetched again on every tap, and each emission of the source opens a web
        // page.
        getTermsLinksUseCase.execute()
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error not handled when trying to obtain the terms links") },
                onNext = { navigator.openWebPage(it.privacyPolicy) }
            )
            .addTo(disposables)
    }

    fun onTermsLinkClick() {
        analytics.track(AuthEvent.PhoneVerificationTermsConditionsTap("UNKNOWN", getCurrentFormState().flowId))
        getTermsLinksUseCase.execute()
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error not handled when trying to obtain the terms links") },
                onNext = { navigator.openWebPage(it.termsAndConditions) }
            )
            .addTo(disposables)
    }

    /**
     * Reads validity and the validator message from the stored form state at tap time, so they
     * describe the same number that onNextClicked checks next.
     */
    fun trackNextTap() {
        analytics.track(
            AuthEvent.PhoneVerificationNextTap(
                flow = "UNKNOWN",
                phoneNumber = getCurrentFormState().mobilePhoneNumber,
                country = getCurrentFormState().country,
                isValid = isPhoneNumberValid(),
                error = getPhoneNumberValidationMessage(),
                flowId = getCurrentFormState().flowId
            )
        )
    }

    fun onNextClicked() {
        trackNextTap()
        // A number is valid only when a non-blank prefix is stored. Without one, the number is
        // rejected and the MOBILE_NUMBER error is shown.
        if (isPhoneNumberValid()) {
            submitPhoneNumber()
        } else {
            showFieldError(
                field = FormField.MOBILE_NUMBER,
                errorMessage = resourcesProvider.getString(R.string.signin_phone_number_verification_error)
            )
        }
    }

    fun trackBackTap() {
        analytics.track(
            AuthEvent.PhoneVerificationBackTap(
                phoneNumber = getCurrentFormState().mobilePhoneNumber,
                phoneCountry = getCurrentFormState().mobileCountryPrefix,
                flowId = getCurrentFormState().flowId
            )
        )
    }

    fun onBackClicked() {
        trackBackTap()
        // Clearing the stored prefix, country and number means applyPhoneNumberFromState finds
        // nothing on a later start. Navigation back happens whether the writes succeed or fail.
        saveSignInState()
    }

    /**
     * Parses with libphonenumber and a null default region, so only numbers in international form
     * with a leading "+" parse; any other input throws and is tracked as ERROR. For example, "+44"
     * followed by a national number gives countryCode 44, which is looked up as prefix "44". If no
     * PhoneCode matches that prefix, nothing is shown, stored or tracked.
     */
    fun prefillPhoneNumber(number: String) {
        try {
            val phoneNumbersUtil = PhoneNumberUtil.getInstance()
            val phoneNumber = phoneNumbersUtil.parse(number, null)
            // getMobileData is called inside the try, so mobile data that has not loaded yet also
            // lands in the catch below and is tracked as ERROR.
            val phoneCode = getMobileData().getPhoneCodeFromPrefix(phoneNumber.countryCode.toString())
            if (phoneCode != null) {
                this.phoneCode = phoneCode
                showSelectedPhoneCode()
                // Only the national part goes into the field; the prefix and country are stored
                // with the number below.
                updateState { it.copy(phoneNumber = phoneNumber.nationalNumber.toString()) }
                emitEvent(LoginAction.DismissKeyboardAction)

                if (phoneNumbersUtil.isValidNumber(phoneNumber)) {
                    analytics.track(AuthEvent.PhoneVerificationPrefill("SUCCESS"))
                } else {
                    analytics.track(AuthEvent.PhoneVerificationPrefill("INVALID", number))
                }

                // The number is submitted once the prefix, country and number are stored, even
                // when it is not valid, so onNextClicked shows the field error in that case.
                saveAuthenticatorState
                    .writeFieldAsync(FormField.MOBILE_COUNTRY_PREFIX, "+${phoneCode.prefix}")
                    .andThen(saveAuthenticatorState.writeFieldAsync(FormField.COUNTRY, phoneCode.code))
                    .andThen(saveAuthenticatorState.writeFieldAsync(FormField.MOBILE_NUMBER, phoneNumber.nationalNumber.toString()))
                    .subscribeBy(
                        onError = { loggerOf(this).error(it, "Error not handled when trying to store the prefilled phone number") },
                        onComplete = {
                            resetFlow()
                            onNextClicked()
                        }
                    )
                    .addTo(disposables)
            }
        } catch (e: Exception) {
            // The reason sent to analytics carries both the raw input and the parser's message.
            val reason = "Phone number $number could not be parsed: ${e.message}"
            analytics.track(AuthEvent.PhoneVerificationPrefill("ERROR", reason))
            loggerOf(this).error(e, "Could not prefill phone number: $number")
        }
    }

    /**
     * Clears the stored prefix, country and number and navigates back, the same as onBackClicked
     * but without the tap tracking.
     */
    fun retryFlow() = saveSignInState()

    /**
     * A failure is tracked as a prefill ERROR and focus returns to the field. On success, the view
     * receives the hint result through ShowPhoneNumberHintAction.
     */
    fun requestHints() {
        getPhoneNumberHint.execute()
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { handleSignInFailure() },
                onSuccess = { emitEvent(LoginAction.ShowPhoneNumberHintAction(it)) }
            )
            .addTo(store)
    }

    fun submitPhoneNumber() {
        // Nothing resets isLoading when the request completes. Only the error path below or an
        // onAuthEvent update changes it.
        updateState { it.copy(isLoading = true) }
        // andThen subscribes to the OTP request only after the handshake completes. An error in
        // either step goes straight to onError.
        startPhoneCodeProviderHandshakes.execute()
            .andThen(validateAuthenticatorState.executeScheduled(
                stateViewModel?.phoneCodeProvider,
                AuthenticationStep.PHONE_NUMBER
            ))
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    updateState {
                        // Loading stays on only for a MissingCredentialsError whose credential is
                        // PHONE_NUMBER_VERIFICATION. Every other error clears it.
                        // MissingCredentialsError also produces no field error further below.
                        it.copy(isLoading = (error as? AuthError.MissingCredentialsError)?.credential == MissingCredential.PHONE_NUMBER_VERIFICATION)
                    }
                    error.handleCredentialError(
                        onSuccess = {
                            analytics.track(
                                AuthEvent.PhoneVerificationSuccess(
                                    it.flow.name,
                                    getCurrentFormState().country,
                                    getCurrentFormState().mobilePhoneNumber,
                                    getCurrentFormState().flowId
                                )
                            )
                        },
                        onWrongCredential = {
                            analytics.track(
                                AuthEvent.PhoneVerificationFail(
                                    "UNKNOWN",
                                    it.errorType, getCurrentFormState().country, getCurrentFormState().mobilePhoneNumber, getCurrentFormState().flowId
                                )
                            )
                        },
                        onFail = { reason ->
                            analytics.track(
                                AuthEvent.PhoneVerificationFail(
                                    "UNKNOWN",
                                    reason, getCurrentFormState().country, getCurrentFormState().mobilePhoneNumber, getCurrentFormState().flowId
                                )
                            )
                        }
                    )
                    if (error is AuthError.MethodInvalidError && error.validLoginMethod != SignInMethod.Unknown) {
                        // A method error that names a known valid sign-in method goes to the login
                        // controller, with the stored number on the right side of Either. The !!
                        // throws if no number is stored.
                        invalidLoginMethodController.showLoginError(
                            error,
                            Either.right(getCurrentFormState().mobilePhoneNumber!!)
                        )
                    } else if (error is AuthError.WrongCredentialError) {
                        // Credential errors carry their field. showFieldError puts the message
                        // under the prefix or the number, or shows a general error for any other
                        // field.
                        showFieldError(error.field, error.errorMessage)
                    } else if (error !is AuthError.MissingCredentialsError) {
                        // Any other error, except MissingCredentialsError, becomes a general
                        // error. A blank message is turned into null by showFieldError.
                        showFieldError(
                            field = FormField.UNKNOWN,
                            errorMessage = error.message.orEmpty()
                        )
                    }
                },
                onComplete = {}
            )
            .addTo(disposables)
    }

    /**
     * This handler, handleSignInFailure and cancelSignIn differ only in the prefill outcome they
     * track. Each one returns focus to the phone field.
     */
    private fun showNoHintAvailable() {
        analytics.track(
            AuthEvent.PhoneVerificationPrefill("NO_HINT_AVAILABLE")
        )
        emitEvent(LoginAction.FocusOnPhoneNumberAction)
    }

    fun handleSignInFailure() {
        analytics.track(
            AuthEvent.PhoneVerificationPrefill("ERROR")
        )
        emitEvent(LoginAction.FocusOnPhoneNumberAction)
    }

    /**
     * Writes run in order: prefix, then country, then number. An error stops the chain, so later
     * fields can keep their values, but goBack runs either way. The chain is added to store, so
     * onDestroy does not cancel it.
     */
    private fun saveSignInState() {
        saveAuthenticatorState
            .writeFieldAsync(FormField.MOBILE_COUNTRY_PREFIX, null)
            .andThen(saveAuthenticatorState.writeFieldAsync(FormField.COUNTRY, null))
            .andThen(saveAuthenticatorState.writeFieldAsync(FormField.MOBILE_NUMBER, null))
            .subscribeBy(
                onError = {
                    loggerOf(this).error(it, "Error not handled when trying to reset the state")
                    navigator.goBack()
                },
                onComplete = { navigator.goBack() }
            )
            .addTo(store)
    }

    fun resetFlow() = resetState()

    /**
     * Clears both inline field errors. It runs after each completed write of the number or the
     * prefix.
     */
    private fun resetState() {
        updateState { it.copy(phoneNumberError = null, countryCodeError = null) }
    }

    /**
     * Only MOBILE_COUNTRY_PREFIX and MOBILE_NUMBER map to inline errors. Any other field,
     * including UNKNOWN, emits ShowUnknownErrorAction, with a null message when the text is blank.
     */
    private fun showFieldError(field: FormField, errorMessage: String) {
        when (field) {
            FormField.MOBILE_COUNTRY_PREFIX -> updateState { it.copy(countryCodeError = errorMessage) }
            FormField.MOBILE_NUMBER -> updateState { it.copy(phoneNumberError = errorMessage) }
            else -> {
                val message = errorMessage.takeIf { it.isNotBlank() }
                emitEvent(LoginAction.ShowUnknownErrorAction(message))
            }
        }
    }

    private fun cancelSignIn() {
        analytics.track(
            AuthEvent.PhoneVerificationPrefill("CANCELED")
        )
        emitEvent(LoginAction.FocusOnPhoneNumberAction)
    }

    /**
     * Returns the validator's message for the stored prefix and number, or a fixed message when
     * the prefix is null or blank. trackNextTap sends this value as the error.
     */
    fun getPhoneNumberValidationMessage(): String? {
        val countryPrefix = getCurrentFormState().mobileCountryPrefix
        if (countryPrefix != null && countryPrefix.isNotBlank()) {
            return phoneValidator.getPhoneNumberError(getCurrentFormState().mobileCountryPrefix ?: "", getCurrentFormState().mobilePhoneNumber)
        }
        return "Country prefix selected is null."
    }

    /**
     * Follows the same rule as getPhoneNumberValidationMessage: a null or blank prefix is always
     * invalid, and otherwise the validator decides.
     */
    private fun isPhoneNumberValid(): Boolean {
        if (getCurrentFormState().mobileCountryPrefix.isNotNullOrBlank()) {
            if (phoneValidator.isValidPhoneNumber(getCurrentFormState().mobileCountryPrefix ?: "", getCurrentFormState().mobilePhoneNumber)) {
                return true
            }
        }
        return false
    }

    /**
     * Each call reads the store again, so two reads in one handler can see a write that completed
     * between them.
     */
    private fun getCurrentFormState(): AuthenticatorState {
        return getAuthenticatorState.execute()
    }

    /**
     * Callers pass the prefix without the "+", which is added here, so "34" is stored as "+34".
     * The country is written only after the prefix write succeeds, and field errors clear only
     * once both are stored.
     */
    fun updateCountryPrefixAndCode(countryPrefix: String, code: String) {
        saveAuthenticatorState
            .writeFieldAsync(FormField.MOBILE_COUNTRY_PREFIX, "+$countryPrefix")
            .andThen(saveAuthenticatorState.writeFieldAsync(FormField.COUNTRY, code))
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error not handled when trying to update the country code") },
                onComplete = { resetFlow() }
            )
            .addTo(disposables)
    }

    /**
     * This only ever turns the incentive on; nothing here turns it off.
     */
    fun maybeShowSignupIncentive() {
        if (isSignupIncentiveEnabled) {
            updateState { it.copy(showSignUpIncentive = true) }
        }
    }

    /**
     * Unlike loadPhoneInformation, a country selection or a prefill, this does not redraw the
     * displayed prefix. showSelectedPhoneCode or refreshPhoneCode must follow for the view to
     * change.
     */
    fun setPhoneCode(phoneCode: PhoneCode) {
        this.phoneCode = phoneCode
        updateCountryPrefixAndCode(getPhoneCode().prefix, getPhoneCode().code)
    }

    /**
     * Also redraws the displayed prefix, which is why loadPhoneInformation calls it on every
     * emission. It requires phoneCode to be set.
     */
    fun trackCountryCodeSelected(countryCode: String) {
        analytics.track(
            AuthEvent.PhoneVerificationNumberView(countryCode, "UNKNOWN", getCurrentFormState().flowId)
        )
        showSelectedPhoneCode()
    }

    fun trackPhoneVerificationTap() {
        analytics.track(
            AuthEvent.PhoneVerificationTap("UNKNOWN", getCurrentFormState().flowId)
        )
    }

    /**
     * Tracks the screen view with the placeholder country "unknown" after mobile data fails to
     * load.
     */
    fun trackUnknownScreen() {
        analytics.track(
            AuthEvent.PhoneVerificationNumberView("unknown", "UNKNOWN", getCurrentFormState().flowId)
        )
    }

    /**
     * Makes the same update as showSelectedPhoneCode, but does nothing while phoneCode is null, so
     * it can be called before data loads.
     */
    fun refreshPhoneCode() {
        if (phoneCode != null) {
            // The prefix is shown with a leading "+", like showSelectedPhoneCode.
            updateState { it.copy(phonePrefix = "+${getPhoneCode().prefix}", phonePrefixFlagUrl = getPhoneCode().flagUrl) }
        }
    }

    fun showSelectedPhoneCode() {
        updateState { it.copy(phonePrefix = "+${getPhoneCode().prefix}", phonePrefixFlagUrl = getPhoneCode().flagUrl) }
    }

    /**
     * Maps login controller states onto the loading flag. ShowError also emits a general error
     * with no message, and ShowNavigationError changes nothing.
     */
    fun LoginViewContract.ViewState.onAuthEvent() {
        when (this) {
            LoginViewContract.ViewState.ShowLoading -> updateState { it.copy(isLoading = true) }
            LoginViewContract.ViewState.ShowError -> {
                updateState { it.copy(isLoading = false) }
                emitEvent(LoginAction.ShowUnknownErrorAction())
            }
            LoginViewContract.ViewState.ShowContent -> updateState { it.copy(isLoading = false) }
            LoginViewContract.ViewState.ShowNavigationError -> Unit
        }
    }

    /**
     * Taps on the links in the consent text call onPolicyLinkClick and onTermsLinkClick, so they
     * are tracked and open the matching web page.
     */
    fun setDisclaimerText() {
        val disclaimer = TermsTextBuilder
            .buildConsentText(
                R.string.signup_phone_verification_disclaimer,
                resourcesProvider,
                ::onPolicyLinkClick,
                ::onTermsLinkClick
            )
        updateState { it.copy(termsAndConditionsText = disclaimer) }
    }

    fun setCountry(countryCode: String, countryPrefix: String) {
        // The !! throws when countryCode is not in the loaded data. The countryPrefix argument is
        // stored as given, not the prefix of the PhoneCode found here.
        val currentCountry = getMobileData().getPhoneCodeFromCountryCode(countryCode)!!
        phoneCode = currentCountry
        updateCountryPrefixAndCode(countryPrefix, countryCode)
    }

    /**
     * Copies a stored number into screen state on each start. Nothing changes when no number is
     * stored.
     */
    fun applyPhoneNumberFromState() {
        getCurrentFormState().mobilePhoneNumber?.let {
            updateState { state -> state.copy(phoneNumber = it) }
        }
    }

    fun observeVerificationId() {
        // Errors are swallowed and the write runs without being awaited, so onStart continues
        // right away.
        saveAuthenticatorState
            .writeFieldAsync(FormField.PHONE_NUMBER_VERIFICATION_ID, null)
            .onErrorComplete()
            .subscribe()
            .addTo(store)
    }

    /**
     * Throws NullPointerException until loadPhoneInformation has stored data.
     */
    fun getMobileData(): MobileData = mobileData!!

    /**
     * Throws until a phone code has been chosen by loading, a hint, setPhoneCode or a country
     * selection.
     */
    fun getPhoneCode(): PhoneCode = phoneCode!!
}
