/*
 * Drives a form that asks either for an email or for a first and last name, chosen by the
 * credential from a popped bundle or from saved state. initialize has to run first: it reads the
 * bundle, builds the fields from values already in the authenticator state and tracks the view
 * event. Each edit rebuilds the field list and recomputes whether continue is enabled. Continue
 * writes every field in turn, then requests the OTP on the background scheduler and handles the
 * outcome on the main scheduler. A failure marks the form in error and then goes to the login
 * controller, marks one field or emits an unknown-error event.
 */
package authenticator.form

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.OtpRequestSource
import app.authenticator2.UserStateProvider
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.strings.StringProvider
import auth2.AuthError
import auth2.Credential
import auth2.FormField
import authenticator.LoginViewContract
import authenticator.WebNavigator
import authform.FormFieldValidator
import com.cydaza.rider.R
import either.Either
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.collections.immutable.toImmutableList
import logging.loggerOf
import mvi.SavedStateStore
import scheduling.SchedulerProvider2
import viewstate.ViewStateReader

/**
 * The email or name form of the authenticator. Which credential it asks for comes from the bundle
 * the previous step saved for AuthenticatorFormFragment; the values go to the authenticator state
 * and the OTP request is sent again with them.
 */
internal class AuthenticatorFormViewModel(
    private val savedStateStore: SavedStateStore,
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val validateAuthenticatorState: OtpRequestSource,
    private val formFieldValidator: FormFieldValidator,
    private val navigator: WebNavigator,
    private val resourcesProvider: StringProvider,
    private val getTermsOfContract: UserStateProvider,
    private val analytics: AnalyticsTracker,
    private val viewStateLoader: ViewStateReader,
    private val getRemoteSettings: RemoteSettingsReader,
    private val invalidLoginMethodController: LoginViewContract,
    private val threadScheduler: SchedulerProvider2
) : BaseViewModel2<AuthenticatorFormViewState, FormEvent>(AuthenticatorFormViewState()) {

    /**
     * Set only by initialize from a popped bundle. It stays null before that, or when no bundle
     * was waiting; then the credential falls back to saved state and flowName to "UNKNOWN".
     */
    private var bundle: AuthenticatorFormBundleViewState? = null
    /**
     * Makes onFormResumed emit the hint picker at most once for the life of this view model.
     */
    private var hintRequested = false
    /**
     * Set by the first onTypeSelected call whatever the type, so a first keystroke in a non-email
     * field also blocks any later email typing event.
     */
    private var typingTracked = false

    // After process death the bundle is gone; the credential kept in the saved state is used.
    private val credential
        get() = bundle?.credential
            ?: savedStateStore.values[KEY_CREDENTIAL]?.let { Credential.valueOf(it) }
            ?: Credential.EMAIL
    private val flowName get() = bundle?.flow?.name ?: "UNKNOWN"
    /**
     * Reads the authenticator state again on each call, so every analytics event carries the flow
     * id current at that moment.
     */
    private fun flowId() = getAuthenticatorState.execute().flowId

    fun initialize() {
        // The bundle is popped once; a recreated view keeps the one already read.
        viewStateLoader.popViewState<AuthenticatorFormBundleViewState>(AuthenticatorFormFragment::class)
            ?.let {
                bundle = it
                savedStateStore.values[KEY_CREDENTIAL] = it.credential.name
            }
        // The fields start from the values the authenticator state already holds, so reopening the
        // form shows earlier input.
        val authState = getAuthenticatorState.execute()
        // Any credential other than NAME, including the EMAIL default, gets the single email
        // field. NAME gives two text fields, and both must validate before continue is enabled.
        val fields = when (credential) {
            Credential.NAME -> listOf(
                AuthenticatorUIField(FormField.NAME_FIRST_NAME, resourcesProvider.getString(R.string.authenticator_form_first_name_label), AuthenticatorFieldType.TextFieldType, authState.firstName),
                AuthenticatorUIField(FormField.NAME_LAST_NAME, resourcesProvider.getString(R.string.authenticator_form_last_name_label), AuthenticatorFieldType.TextFieldType, authState.lastName),
            )
            else -> listOf(
                AuthenticatorUIField(FormField.EMAIL, resourcesProvider.getString(R.string.authenticator_form_email_label), AuthenticatorFieldType.EmailFieldType, authState.email),
            )
        }
        // Enablement is computed from the prefilled values, so a reopened form with valid saved
        // text starts with continue enabled. Legal text appears only for EMAIL.
        setState(
            state.copy(
                title = resourcesProvider.getString(
                    if (credential == Credential.NAME) R.string.authenticator_form_name_title else R.string.authenticator_form_email_title
                ),
                includeLegalText = credential == Credential.EMAIL,
                fields = fields.toImmutableList(),
                continueButtonEnabled = isValid(fields),
            )
        )
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameView(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        } else {
            analytics.track(AuthEvent.AuthEmailView(flowName, authState.mobilePhoneNumber, authState.country, bundle?.source, authState.flowId))
        }
        // While a bundle is held, its whisper is emitted on every initialize call, including one
        // where no new bundle was popped.
        bundle?.whisper?.let { emitEvent(FormEvent.ShowWhisperResult(it), ensureIsReceived = true) }
    }

    /**
     * True for an empty list, since all() holds vacuously.
     */
    private fun isValid(fields: List<AuthenticatorUIField>) =
        fields.all { formFieldValidator.validate(it.field, it.text) }

    fun onFieldChanged(field: FormField, value: String) {
        // Clearing the error removes a message set by onSubmitError once the user edits that
        // field. A field the form does not show matches nothing, so the list comes back unchanged.
        val fields = state.fields.map { if (it.field == field) it.copy(text = value, error = null) else it }
        setState(state.copy(fields = fields.toImmutableList(), continueButtonEnabled = isValid(fields)))
    }

    fun onTypeSelected(type: AuthenticatorFieldType) {
        // Only the first keystroke of the form is tracked.
        if (typingTracked) return
        typingTracked = true
        if (type is AuthenticatorFieldType.EmailFieldType) {
            analytics.track(AuthEvent.AuthEmailTyping(flowName, flowId()))
        }
    }

    fun onFormShown() {
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameKeyboardShown(flowName, flowId()))
        } else {
            analytics.track(AuthEvent.AuthEmailKeyboardShown(flowName, flowId()))
        }
    }

    // The enter animation has ended: an empty email form offers the account picker once, when
    // sign-in autofill is on.
    fun onFormResumed() {
        // The name form has no email field, so it returns here and never offers the picker.
        val email = state.fields.firstOrNull { it.field == FormField.EMAIL } ?: return
        if (!hintRequested && email.text.isNullOrEmpty() &&
            getRemoteSettings.getBooleanSetting(RemoteSettingKey.SIGN_IN_AUTOFILL)
        ) {
            hintRequested = true
            emitEvent(FormEvent.ShowHintPicker, ensureIsReceived = true)
        }
    }

    /**
     * On the email form, the given and family names match no field and change nothing. If the
     * picked id validates, continue becomes enabled and RequestCredentials is emitted at once.
     */
    fun reportHintResult(id: String, givenName: String?, familyName: String?) {
        analytics.track(AuthEvent.AuthEmailPrefill("success", null, flowId()))
        onFieldChanged(FormField.EMAIL, id)
        givenName?.let { onFieldChanged(FormField.NAME_FIRST_NAME, it) }
        familyName?.let { onFieldChanged(FormField.NAME_LAST_NAME, it) }
        if (state.continueButtonEnabled) emitEvent(FormEvent.RequestCredentials)
    }

    fun onUseOtherClicked() {
        analytics.track(AuthEvent.AuthEmailPrefill("use_other", null, flowId()))
    }

    fun onNoHintAvailable() {
        analytics.track(AuthEvent.AuthEmailPrefill("fail", "no_hint_available", flowId()))
    }

    fun onCanceled() {
        analytics.track(AuthEvent.AuthEmailPrefill("cancel", null, flowId()))
    }

    fun onContinueButtonClicked() {
        // Blocks a second submit while one is running, and any submit while a field is invalid.
        if (state.isLoading || !isValid(state.fields)) return
        val authState = getAuthenticatorState.execute()
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameNextTap(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        } else {
            analytics.track(AuthEvent.AuthEmailNextTap(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        }
        // Loading is cleared by both onSubmitSuccess and onSubmitError. isError false drops the
        // previous failure's flag. In the chain below, the OTP call is deferred, so it is created
        // only after the concatenated writes complete.
        setState(state.copy(isLoading = true, isError = false))
        // Every field is written before the request, which then reads them from the state.
        Completable.concat(state.fields.map { saveAuthenticatorState.writeFieldAsync(it.field, it.text) })
            .andThen(Completable.defer { validateAuthenticatorState.requestOtp() })
            .subscribeOn(threadScheduler.backgroundScheduler())
            .observeOn(threadScheduler.mainScheduler())
            .subscribeBy(
                onComplete = { onSubmitSuccess() },
                onError = { onSubmitError(it) }
            ).addTo(store)
    }

    /**
     * Success only clears loading and tracks the event; this class does not navigate afterwards.
     */
    private fun onSubmitSuccess() {
        setState(state.copy(isLoading = false))
        val authState = getAuthenticatorState.execute()
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameSuccess(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        } else {
            analytics.track(AuthEvent.AuthEmailSuccess(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        }
    }

    private fun onSubmitError(error: Throwable) {
        // After a failed submit the form offers the "problems?" link.
        setState(state.copy(isLoading = false, isError = true, showReportText = true))
        val authState = getAuthenticatorState.execute()
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameFail(flowName, error.message, authState.mobilePhoneNumber, authState.country, authState.flowId))
        } else {
            analytics.track(AuthEvent.AuthEmailFail(flowName, error.message, authState.mobilePhoneNumber, authState.country, authState.flowId))
        }
        when {
            // A MethodInvalidError goes to the login controller only when the state holds an
            // email; without one it falls through to the unknown-error event.
            error is AuthError.MethodInvalidError && authState.email != null ->
                invalidLoginMethodController.showLoginError(error, Either.left<String, String>(authState.email.orEmpty()))
            // The message goes on the matching field only if the form shows it. For example, a
            // NAME_LAST_NAME error on the email form becomes an unknown-error event instead. An
            // error with no message falls back to the generic subtitle.
            error is AuthError.WrongCredentialError && state.fields.any { it.field == error.field } -> setState(
                state.copy(fields = state.fields.map {
                    if (it.field == error.field) it.copy(error = error.errorMessage) else it
                }.toImmutableList())
            )
            else -> emitEvent(
                FormEvent.ShowUnknownError(error.message ?: resourcesProvider.getString(R.string.signin_generic_error_subtitle))
            )
        }
    }

    fun onTermsClicked() {
        analytics.track(AuthEvent.AuthEmailTermsConditionsTap(flowName, flowId()))
        // Every tap subscribes again and opens the terms link for each emitted value. Errors are
        // only logged; the subscription is kept in store.
        getTermsOfContract.execute()
            .subscribeBy(
                onNext = { navigator.openWebPage(it.termsAndConditions) },
                onError = { loggerOf(this).error(it, "Error fetching terms links") }
            )
            .addTo(store)
    }

    fun onPrivacyClicked() {
        analytics.track(AuthEvent.AuthEmailPrivacyPolicyTap(flowName, flowId()))
        // Same flow as onTermsClicked, but opens the privacy policy link.
        getTermsOfContract.execute()
            .subscribeBy(
                onNext = { navigator.openWebPage(it.privacyPolicy) },
                onError = { loggerOf(this).error(it, "Error fetching terms links") }
            )
            .addTo(store)
    }

    // "Problems?" under the form: start over through the login controller's phone flow.
    fun onSubmitNavigate() {
        analytics.track(AuthEvent.AuthEmailReportProblemTap(flowName, flowId()))
        invalidLoginMethodController.onLoginClicked()
    }

    // Back press: the values typed here are dropped from the authenticator state.
    fun onFormReset() {
        // Each null write is started without waiting and without keeping its disposable, so goBack
        // runs before the writes finish.
        state.fields.forEach { saveAuthenticatorState.writeFieldAsync(it.field, null).subscribe() }
        navigator.goBack()
    }

    /**
     * Unlike onFormReset, this leaves the values already written in the authenticator state.
     */
    fun onFormDismissed() {
        navigator.goBack()
    }

    /**
     * This method and the ones below only forward retry and lifecycle calls to the login
     * controller.
     */
    fun onRetry() {
        invalidLoginMethodController.onRetry()
    }

    fun onPauseForm() {
        invalidLoginMethodController.onPause()
    }

    fun onFragmentDestroyed() {
        invalidLoginMethodController.onDestroy()
    }

    private companion object {
        /**
         * The saved-state key for the credential's enum name, which the credential getter reads
         * back through Credential.valueOf.
         */
        const val KEY_CREDENTIAL = "credential"
    }
}
