/*
 * Runs the phone-number sign-in screen's view model: it loads phone-prefix data, keeps a chosen
 * phone code, writes the country, prefix and number into the shared authenticator state, and emits
 * view state and one-off actions. onCreate must run first, because loadPhoneInformation sets
 * mobileData and phoneCode, and the require helpers throw until then. Every read of the form goes
 * through authenticatorStateValue, and every write goes through saveAuthenticatorState followed by
 * reloadState. Submitting runs the provider handshake, then an OTP request; failures are sorted
 * into field errors, an unknown-error action, or a call to the login-method controller, whose
 * state stream also drives the loading and Google flags.
 */
package app.authenticator

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import analytics6.AuthProvider
import analytics6.AuthScreen
import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.MobileDataSource
import app.authenticator2.MobileDataUseCase
import app.authenticator2.OtpRequestSource
import app.authenticator2.UserStateProvider
import app.disposal.DisposeBag
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.phonecode.PhoneCodeHandshakeUseCase
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.strings.StringProvider
import app.util.isNotNullOrBlank
import auth.phonehint.PhoneHintAction
import auth.phonehint.Transformer
import auth2.AuthError
import auth2.AuthenticationStep
import auth2.AuthenticatorState
import auth2.FormField
import auth2.SignInMethod
import authenticator.LoginViewContract
import authenticator.TermsTextBuilder
import authenticator.WebNavigator
import authenticator.handleCredentialError
import com.cydaza.rider.R
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.permission.notification.NotificationPermissionState
import com.cydaza.rider.domain.mobiledata.PhoneCode
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import either.Either
import kotlinx.coroutines.launch as d
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy as d
import io.reactivex.rxkotlin.subscribeBy as h
import io.reactivex.rxkotlin.subscribeBy as j
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersSingle
import validation.PhoneValidator
import viewstate.ViewStateReader
import io.reactivex.Maybe as l
import java.util.concurrent.TimeUnit

internal class NordaVanModule(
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
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel2<AuthenticatorPhoneSocialState, AuthenticatorPhoneSocialAction>(
    AuthenticatorPhoneSocialState()
) {
    /**
     * Set only when the first phone data arrives in onMobileDataLoaded; requireMobileData throws
     * while it is null.
     */
    private var mobileData: MobileData? = null
    /**
     * The country code currently chosen; it is set by load, country selection or prefill, and
     * every prefix shown and saved comes from it.
     */
    private var phoneCode: PhoneCode? = null
    /**
     * Chooses the screen value that getSourceValue reports; only markPhoneVerification turns it
     * on, and nothing turns it off.
     */
    private var isPhoneVerification: Boolean = false
    /**
     * Holds the subscriptions that onDestroyed disposes; those added to store are not touched
     * there.
     */
    private val disposables = DisposeBag()
    /**
     * The provider last used, sent as the previous source in trackSourceChange and
     * onGoogleSelected before each of them overwrites it.
     */
    private var authSource: AuthProvider? = null
    /**
     * Each lazy setting below is read from remote settings once, on first use, and then kept for
     * the model's lifetime.
     */
    val isSocialLoginEnabled by lazy { getRemoteSettingsUseCase.getBooleanSetting(RemoteSettingKey.SOCIAL_LOGIN_ENABLED) }
    private val isSignInAutofillEnabled by lazy {
        getRemoteSettingsUseCase.getBooleanSetting(
            RemoteSettingKey.SIGN_IN_AUTOFILL
        )
    }
    private val isSignupIncentiveEnabled by lazy {
        getRemoteSettingsUseCase.getBooleanSetting(
            RemoteSettingKey.SIGNUP_INCENTIVE
        )
    }
    /**
     * Loaded on first access and then cached, so later changes in the view state reader are not
     * seen; applyIncentive and submitPhoneNumber read its phoneCodeProvider.
     */
    val signInState: AuthenticatorPhoneSocialViewState? by lazy {
        viewStateLoader.popViewState<AuthenticatorPhoneSocialViewState>(
            NotificationPermissionState::class
        ) as AuthenticatorPhoneSocialViewState?
    }

    /**
     * Order matters: loading the phone information starts async, and the controller's state is
     * collected in viewModelScope for as long as that scope lives.
     */
    fun onCreate() {
        setDisclaimer()
        loadPhoneInformation()
        refreshIncentive()
        applyIncentive()
        onFormChanged()
        viewModelScope.d {
            invalidLoginMethodController.getState().collect { it.onValidationResult() }
        }
    }

    /**
     * Disposes only the disposables bag, then tells the login-method controller to tear down.
     */
    fun onDestroyed() {
        disposables.dispose()
        invalidLoginMethodController.onDestroy()
    }

    fun onPause() {
        invalidLoginMethodController.onPause()
    }

    fun applyIncentive() {
        // Does nothing when no saved view state exists or it has no provider.
        signInState?.phoneCodeProvider?.let { provider ->
            updateState {
                it.copy(
                    codeProviderDisclaimer = provider,
                )
            }
        }
    }

    private fun refreshIncentive() {
        // Only sets the flag to true; with the setting off, the state's default is left.
        if (isSignupIncentiveEnabled) {
            updateState { it.copy(showSignUpIncentive = true) }
        }
    }

    private fun observeSmartLock() {
        // On success the view receives the hint as an action; any error is tracked as a prefill
        // ERROR and focus moves to the number field.
        getPhoneNumberHint.execute().applySchedulersSingle(threadScheduler)
            .h(
                onError = { onInitError() },
                onSuccess = { sendEvent(AuthenticatorPhoneSocialAction.ShowPhoneNumberHint(it)) },
            ).addTo(store)
    }

    fun onActivityResult(resultCode: Int, data: Any?) {
        // Any result other than OK or CANCELED is ignored.
        when (resultCode) {
            // The returned data is turned into a number string; failing that counts as no hint,
            // and otherwise the number is prefilled and submitted.
            Activity.RESULT_OK -> getPhoneNumberFromHint.transform(data).applySchedulersSingle(threadScheduler)
                .h(
                    onError = { onNoHint() },
                    onSuccess = { prefillPhoneNumber(it) },
                ).addTo(store)
            Activity.RESULT_CANCELED -> onCanceled()
        }
    }

    fun onRetryRequested() {
        // Tracks the back tap with the values stored before resetAuthenticatorState wipes them.
        trackPhoneEntered()

        resetAuthenticatorState()
    }

    fun onVerifyRequested() {
        resetAuthenticatorState()
    }

    fun onCountrySelected(
        countryCode: String,
        countryPrefix: String
    ) {
        // The flow is always sent as "UNKNOWN"; the flow id is read fresh from the authenticator
        // state.
        analytics.track(
            AuthEvent.PhoneVerificationCountrySelect(
                country = countryCode,
                flow = "UNKNOWN",
                iamFlowId = fetchFlowId(),
            )
        )
        // setCountry throws if mobile data has not loaded or the country code has no matching
        // phone code.
        setCountry(countryCode, countryPrefix)
        updatePhoneCodeState()
    }

    private fun trackNoEvent() {
        analytics.track(
            AuthEvent.PhoneSocialView
        )
    }

    fun onImeShown() {
        analytics.track(
            AuthEvent.PhoneVerificationKeyboardShown(
                "UNKNOWN",
                fetchFlowId(),
            )
        )
    }

    /**
     * requirePhoneCode throws if called before a phone code is set.
     */
    fun markPhoneVerification() {
        isPhoneVerification = true
        analytics.track(
            AuthEvent.PhoneVerificationNumberView(
                requirePhoneCode().code,
                "UNKNOWN",
                fetchFlowId(),
            )
        )
    }

    private fun trackPhoneEntered() {
        // Sends the stored prefix, number and flow id, so it must run before the fields are
        // cleared.
        analytics.track(
            AuthEvent.PhoneVerificationBackTap(
                phoneCountry = authenticatorStateValue.mobileCountryPrefix,
                phoneNumber = authenticatorStateValue.mobilePhoneNumber,
                flowId = authenticatorStateValue.flowId,
            ),
        )
    }

    fun validateAndSubmit() {
        // The next-tap event is always sent first, with the validity and error message worked out
        // from the stored values.
        trackFailureEvent()
        if (isPhoneValid()) {
            submitPhoneNumber()
        } else {
            // An invalid number does not reach the network; the error is shown under the number
            // field.
            showFieldError(FormField.MOBILE_NUMBER, resourcesProvider.getString(R.string.signin_phone_number_verification_error))
        }
    }

    private fun onTermsLinkClick() {
        analytics.track(AuthEvent.PhoneVerificationTermsConditionsTap("UNKNOWN", fetchFlowId()))
        showTerms()
    }

    private fun fetchTermsLinks() {
        // Opens the privacyPolicy link; failures are only logged.
        getTermsLinksUseCase.execute().subscribe({ terms ->
            navigator.openWebPage(terms.privacyPolicy)
        }, {
            loggerOf(this).error(it, "Error not handled when trying to obtain the terms links")
        }).addTo(disposables)
    }

    private fun showTerms() {
        // Opens the termsAndConditions link; failures are only logged.
        getTermsLinksUseCase.execute().subscribe({ terms ->
            navigator.openWebPage(terms.termsAndConditions)
        }, {
            loggerOf(this).error(it, "Error not handled when trying to obtain the terms links")
        }).addTo(disposables)
    }

    private fun trackFailureEvent() {
        // isPhoneValid and resolvePhoneValidation each read the stored state again, so the event
        // reports the state at the time of the call.
        analytics.track(
            AuthEvent.PhoneVerificationNextTap(
                flow = "UNKNOWN",
                phoneNumber = authenticatorStateValue.mobilePhoneNumber,
                country = authenticatorStateValue.country,
                isValid = isPhoneValid(),
                error = resolvePhoneValidation(),
                flowId = fetchFlowId(),
            ),
        )
    }

    private fun submitPhoneNumber() {
        // Sets the loading flag; only onSubmitError or the controller's state stream clears it.
        updateState { it.copy(isLoading = true) }
        // The phone-code handshake must complete before the OTP request for the saved provider and
        // the PHONE_NUMBER step runs; the completion handler is empty.
        startPhoneCodeProviderHandshakes.execute()
            .andThen(
                validateAuthenticatorState.requestOtp(
                    signInState?.phoneCodeProvider,
                    AuthenticationStep.PHONE_NUMBER,
                ),
            )
            .applySchedulersCompletable(threadScheduler)
            .d({ onSubmitError(it) }, { })
            .addTo(disposables)
    }

    private fun onSubmitError(error: Throwable) {
        // Both flags are cleared before the error is sorted, whatever the error type.
        updateState {
            it.copy(isLoading = false, googleSignInOngoing = false)
        }
        // handleCredentialError decides which of the three tracking callbacks runs; each one sends
        // the stored country, number and flow id.
        error.handleCredentialError(
            {
                analytics.track(
                    AuthEvent.PhoneVerificationSuccess(
                        flow = it.flow.name,
                        phoneCountry = authenticatorStateValue.country,
                        phoneNumber = authenticatorStateValue.mobilePhoneNumber,
                        flowId = fetchFlowId(),
                    )
                )
            },
            {
                analytics.track(
                    AuthEvent.PhoneVerificationFail(
                        flow = "UNKNOWN",
                        failReason = it.errorType,
                        phoneCountry = authenticatorStateValue.country,
                        phoneNumber = authenticatorStateValue.mobilePhoneNumber,
                        flowId = fetchFlowId()
                    )
                )
            },
            {
                analytics.track(
                    AuthEvent.PhoneVerificationFail(
                        flow = "UNKNOWN",
                        failReason = it,
                        phoneCountry = authenticatorStateValue.country,
                        phoneNumber = authenticatorStateValue.mobilePhoneNumber,
                        flowId = fetchFlowId(),
                    )
                )
            },
        )
        // Worked through: a MethodInvalidError with a known valid method goes to the controller;
        // one whose method is Unknown falls to the last branch and shows a generic error;
        // MissingCredentialsError shows nothing.
        when {
            error is AuthError.MethodInvalidError && error.validLoginMethod != SignInMethod.Unknown -> {
                invalidLoginMethodController.showLoginError(
                    error,
                    Either.right(authenticatorStateValue.mobilePhoneNumber!!),
                )
            }
            error is AuthError.WrongCredentialError -> {
                showFieldError(error.field, error.errorMessage)
            }
            error !is AuthError.MissingCredentialsError -> {
                // A null message becomes empty, which showFieldError turns into a null message on
                // ShowUnknownError.
                showFieldError(FormField.UNKNOWN, error.message.orEmpty())
            }
        }
    }

    private fun resolvePhoneValidation(): String? {
        // With a missing or blank prefix, the validator is skipped and a fixed message is
        // returned.
        return if (!authenticatorStateValue.mobileCountryPrefix.isNullOrBlank()) {
            phoneValidator.getPhoneNumberError(
                authenticatorStateValue.mobileCountryPrefix.orEmpty(),
                authenticatorStateValue.mobilePhoneNumber,
            )
        } else {
            "Country prefix selected is null."
        }
    }

    private fun showFieldError(field: FormField, errorMessage: String) {
        // Only the two phone fields have an inline error; any other field becomes an action, with
        // a blank message sent as null.
        when (field) {
            FormField.MOBILE_COUNTRY_PREFIX -> {
                updateState {
                    it.copy(
                        countryCodeError = errorMessage,
                    )
                }
            }
            FormField.MOBILE_NUMBER -> {
                updateState {
                    it.copy(
                        phoneNumberError = errorMessage,
                    )
                }
            }
            else -> sendEvent(
                AuthenticatorPhoneSocialAction.ShowUnknownError(
                    if (errorMessage.isBlank()) null else errorMessage,
                ),
            )
        }
    }

    private fun setCountry(
        countryCode: String,
        countryPrefix: String,
    ) {
        // Throws if mobile data has not loaded; the next line throws if the country code matches
        // no phone code.
        val data = requireMobileData().getPhoneCodeFromCountryCode(countryCode)
        phoneCode = data!!
        // Saves the prefix the caller gave, not the one from the looked-up phone code.
        saveCountryPrefix(countryPrefix, countryCode)
    }

    private fun isPhoneValid(): Boolean {
        // A null or blank prefix makes the number invalid without calling the validator.
        return authenticatorStateValue.mobileCountryPrefix.isNotNullOrBlank() &&
            phoneValidator.isValidPhoneNumber(
                authenticatorStateValue.mobileCountryPrefix.orEmpty(),
                authenticatorStateValue.mobilePhoneNumber,
            )
    }

    /**
     * Has no backing field: each reference calls execute again, so repeated reads in one method
     * each fetch the state anew.
     */
    private val authenticatorStateValue: AuthenticatorState
        get() = getAuthenticatorState.execute()

    private fun loadPhoneInformation() {
        // The loading flag is cleared on success in onMobileDataLoaded and on failure in
        // onPhoneInfoError.
        updateState { it.copy(phonePrefixLoading = true) }
        // The first source's errors are turned into an empty completion, so the static data,
        // delayed two seconds, is used only when the first source yields nothing; take(1) then
        // keeps a single MobileData.
        l.concat(
            getPhoneInformation.execute().singleElement().onErrorComplete(),
            getStaticMobileData.execute().delay(2, TimeUnit.SECONDS).toMaybe(),
        )
            .take(1)
            .j(
                onError = { onPhoneInfoError(it) },
                onNext = {
                    onMobileDataLoaded(it)
                },
            )
            .addTo(disposables)
    }

    private fun onMobileDataLoaded(mobileData: MobileData) {
        // Once a phone code exists, the new data is not stored and the chosen code is kept, but
        // the loading flag and the displayed prefix are still refreshed.
        if (this.phoneCode == null) {
            this.mobileData = mobileData
            // Stored country first, then the detected one, then the default phone code.
            this.phoneCode = authenticatorStateValue.country?.let { requireMobileData().getPhoneCodeFromCountryCode(it) }
                ?: requireMobileData().getPhoneCodeFromDetectedCountryCode()
                ?: requireMobileData().getDefaultPhoneCode()
            // Example: a stored country with no match and no detected country falls to the default
            // code, and its prefix and code are then written back to the state.
            saveCountryPrefix(requirePhoneCode().prefix, requirePhoneCode().code)
        }
        updateState { it.copy(phonePrefixLoading = false) }
        // Tracks the phone-social view and shows the chosen prefix and flag.
        resetFormAfterSuccess()
    }

    fun onFormChanged() {
        updateState {
            it.copy(
                googleSignInAvailable = isSocialLoginEnabled,
            )
        }
    }

    fun onStart() {
        // Focus is requested on every start, before the autofill check.
        sendEvent(AuthenticatorPhoneSocialAction.FocusOnPhoneNumber)
        when {
            // A stored number skips the phone-number hint entirely; with no number, the hint is
            // requested only when autofill is enabled.
            authenticatorStateValue.mobilePhoneNumber.isNullOrBlank().not() -> return
            isSignInAutofillEnabled -> observeSmartLock()
        }
    }

    fun resetFormAfterSuccess() {
        // Tracks a PhoneSocialView event, then redraws the prefix and flag, so it needs a phone
        // code to be set.
        trackNoEvent()
        updatePhoneCodeState()
    }

    private fun updatePhoneCodeState() {
        updateState {
            // The prefix is shown with a leading '+', e.g. prefix 34 becomes "+34".
            it.copy(
                phonePrefix = "+${requirePhoneCode().prefix}",
                phonePrefixFlagUrl = requirePhoneCode().flagUrl,
            )
        }
    }

    private fun onPhoneInfoError(error: Throwable) {
        // The prefix and flag stay unset here, so requirePhoneCode callers still throw after this
        // failure.
        updateState { it.copy(phonePrefixLoading = false) }
        trackNoEvent()
        loggerOf(this).error(error, "An error not handled occurred when trying to obtain phone information")
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        // Each keystroke writes the number; a completed write clears both inline errors, and a
        // failed one is only logged.
        saveAuthenticatorState.writeFieldAsync(FormField.MOBILE_NUMBER, phoneNumber)
            .d(
                {
                    loggerOf(this).error(
                        it,
                        "Error not handled when trying to update the phone number"
                    )
                },
                { reloadState() },
            )
            .addTo(disposables)
    }

    fun onDialogOpened() {
        // Throws unless both the mobile data and a phone code are set.
        sendEvent(
            AuthenticatorPhoneSocialAction.ShowPhonePrefixSelector(requireMobileData(), requirePhoneCode().prefix)
        )
    }

    private fun onCanceled() {
        // Each prefill outcome handler tracks its own label and moves focus to the number field.
        analytics.track(AuthEvent.PhoneVerificationPrefill("CANCELED"))
        sendEvent(AuthenticatorPhoneSocialAction.FocusOnPhoneNumber)
    }

    private fun onInitError() {
        analytics.track(AuthEvent.PhoneVerificationPrefill("ERROR"))
        sendEvent(AuthenticatorPhoneSocialAction.FocusOnPhoneNumber)
    }

    private fun onNoHint() {
        analytics.track(AuthEvent.PhoneVerificationPrefill("NO_HINT_AVAILABLE"))
        sendEvent(AuthenticatorPhoneSocialAction.FocusOnPhoneNumber)
    }

    private fun prefillPhoneNumber(phoneNumber: String) {
        try {
            val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
            // A null region means the string must carry its own country code, e.g. "+34612345678"
            // parses to country code 34 and national number 612345678; other input throws, and the
            // catch below handles it.
            val phoneNumberParsed: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber, null)
            // When the country code matches no known phone code, nothing further happens: no state
            // change, no analytics and no submit.
            requireMobileData().getPhoneCodeFromPrefix(phoneNumberParsed.countryCode.toString())?.let { phoneCode ->
                this.phoneCode = phoneCode
                updatePhoneCodeState()
                this.updateState {
                    // The national number is shown as its numeric value.
                    it.copy(phoneNumber = phoneNumberParsed.nationalNumber.toString())
                }
                sendEvent(AuthenticatorPhoneSocialAction.DismissKeyboard)
                // The validity check only picks the analytics label; the number is stored and
                // submitted either way.
                if (phoneUtil.isValidNumber(phoneNumberParsed)) {
                    analytics.track(AuthEvent.PhoneVerificationPrefill("SUCCESS"))
                } else {
                    analytics.track(
                        AuthEvent.PhoneVerificationPrefill(
                            "INVALID",
                            phoneNumber,
                        ),
                    )
                }
                // A prefilled number is submitted once the prefix, country and number are stored.
                // An invalid one gets the field error from validateAndSubmit.
                saveAuthenticatorState.writeFieldAsync(FormField.MOBILE_COUNTRY_PREFIX, "+${phoneCode.prefix}")
                    .andThen(saveAuthenticatorState.writeFieldAsync(FormField.COUNTRY, phoneCode.code))
                    .andThen(
                        saveAuthenticatorState.writeFieldAsync(
                            FormField.MOBILE_NUMBER,
                            phoneNumberParsed.nationalNumber.toString(),
                        )
                    )
                    .d({
                        loggerOf(this).error(it, "Error not handled when trying to store the prefilled phone number")
                    }, {
                        reloadState()
                        validateAndSubmit()
                    })
                    .addTo(disposables)
            }
        } catch (error: Exception) {
            // Also catches a throw from requireMobileData when data has not loaded, reporting it
            // as an ERROR prefill.
            val errorMessage = "Phone number $phoneNumber could not be parsed: ${error.message}"
            analytics.track(AuthEvent.PhoneVerificationPrefill("ERROR", errorMessage))
            loggerOf(this).error(error, "Could not prefill phone number: $phoneNumber")
        }
    }

    private fun saveCountryPrefix(
        countryPrefix: String,
        country: String,
    ) {
        // The prefix is written with '+', then the country; once both complete, the inline errors
        // are cleared.
        saveAuthenticatorState.writeFieldAsync(FormField.MOBILE_COUNTRY_PREFIX, "+${countryPrefix}")
            .andThen(saveAuthenticatorState.writeFieldAsync(FormField.COUNTRY, country))
            .d({
                loggerOf(this).error(it, "Error not handled when trying to update the country code")
            }, { reloadState() })
            .addTo(disposables)
    }

    private fun reloadState() {
        // Clears the inline errors only; the prefix and number shown are not touched.
        updateState {
            it.copy(
                countryCodeError = null,
                phoneNumberError = null,
            )
        }
    }

    /**
     * Throws until onMobileDataLoaded, setCountry or prefillPhoneNumber has set a code. Every caller
     * depends on phone data having loaded first.
     */
    private fun requirePhoneCode(): PhoneCode = phoneCode!!

    /**
     * Throws while onMobileDataLoaded has not stored data.
     */
    fun requireMobileData(): MobileData = mobileData!!

    fun reloadCountry() {
        // Writes the current phone code back to the state again; throws before a code is set.
        saveCountryPrefix(requirePhoneCode().prefix, requirePhoneCode().code)
    }

    fun refreshPhoneCode() {
        // Does nothing before a phone code is chosen. Like updatePhoneCodeState, the prefix is
        // shown with '+'.
        if (phoneCode != null) {
            updateState {
                it.copy(
                    phonePrefix = "+${requirePhoneCode().prefix}",
                    phonePrefixFlagUrl = requirePhoneCode().flagUrl,
                    phoneNumber = authenticatorStateValue.mobilePhoneNumber.orEmpty(),
                )
            }
        }
    }

    private fun setDisclaimer() {
        // The two link callbacks are tied into the consent text, so each tap tracks its event and
        // then opens its page.
        val disclaimer = TermsTextBuilder.buildConsentText(
            R.string.signup_phone_verification_disclaimer,
            resourcesProvider,
            ::onPolicyLinkClick,
            ::onTermsLinkClick,
        )
        updateState {
            it.copy(
                termsAndConditionsText = disclaimer,
            )
        }
    }

    fun trackSourceChange() {
        // Example: on the first call the previous source is empty; after onGoogleSelected it is
        // GOOGLE's value. The event is sent before PHONE is stored.
        analytics.track(
            AuthEvent.OnboardingStartTap(
                AuthProvider.PHONE.value,
                authSource?.value.orEmpty(),
                getSourceValue(),
            ),
        )
        authSource = AuthProvider.PHONE
    }

    private fun fetchFlowId(): String? = authenticatorStateValue.flowId

    fun getSourceValue(): String {
        // Reads the class field, which only markPhoneVerification sets, not the view state's
        // googleSignInOngoing flag.
        return when {
            isPhoneVerification -> AuthScreen.PHONE_VERIFICATION
            else -> AuthScreen.PHONE_SOCIAL
        }.value
    }

    fun onGoogleSelected() {
        // The flag is set before the controller call; the controller's state stream later clears
        // it.
        updateState { it.copy(googleSignInOngoing = true) }
        invalidLoginMethodController.onLoginWithGoogleTap(authSource?.value.orEmpty(), getSourceValue())
        authSource = AuthProvider.GOOGLE
    }

    private fun onPolicyLinkClick() {
        analytics.track(AuthEvent.PhoneVerificationPrivacyPolicyTap("UNKNOWN", fetchFlowId()))
        fetchTermsLinks()
    }

    private fun resetAuthenticatorState() {
        // Clears prefix, country and number in turn; navigation goes back whether the reset
        // completes or fails.
        saveAuthenticatorState.writeFieldAsync(FormField.MOBILE_COUNTRY_PREFIX, null)
            .andThen(saveAuthenticatorState.writeFieldAsync(FormField.COUNTRY, null))
            .andThen(saveAuthenticatorState.writeFieldAsync(FormField.MOBILE_NUMBER, null))
            .d(
                {
                    loggerOf(this).error(it, "Error not handled when trying to reset the state")
                    navigator.goBack()
                },
                {
                    navigator.goBack()
                },
            )
            .addTo(store)
    }

    private fun LoginViewContract.ViewState.onValidationResult() {
        // Every branch except ShowLoading clears the loading and Google flags; ShowNavigationError
        // also marks the Google sign-in as a success and sends GoogleSignUpCompleted.
        when (this) {
            LoginViewContract.ViewState.ShowContent -> {
                updateState { it.copy(isLoading = false, googleSignInOngoing = false) }
            }
            LoginViewContract.ViewState.ShowNavigationError -> {
                updateState {
                    it.copy(
                        isLoading = false,
                        googleSignInOngoing = false,
                        googleSignInSuccess = true,
                    )
                }
                sendEvent(AuthenticatorPhoneSocialAction.GoogleSignUpCompleted)
            }
            LoginViewContract.ViewState.ShowError -> {
                updateState { it.copy(isLoading = false, googleSignInOngoing = false) }
                sendEvent(AuthenticatorPhoneSocialAction.ShowUnknownError())
            }
            LoginViewContract.ViewState.ShowLoading -> {
                updateState { it.copy(isLoading = true) }
            }
        }
    }
}
