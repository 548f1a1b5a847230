/*
 * Holds the form's fields and typed values and renders them into AuthenticatorUI. The field list
 * is built once, on the first onViewCreated, from the bundle's credential, and prefilled from the
 * authenticator state. Typing updates the values map and re-checks the continue button through the
 * validator. onContinue writes each field to the state in order, then requests the OTP on the
 * background scheduler and handles the outcome on the main scheduler. After a failure the form
 * keeps a report-problem action and routes the error to the login controller, to a field, or to a
 * generic message.
 */
package com.cydaza.rider.presentation.authenticator.form

import analytics2.AnalyticsTracker
import analytics6.AuthEvent
import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.OtpRequestSource
import app.authenticator2.UserStateProvider
import app.imageloader.TextWrapper
import app.strings.StringProvider
import auth2.AuthError
import auth2.Credential
import auth2.FormField
import authenticator.LoginViewContract
import authenticator.TermsTextBuilder
import authenticator.WebNavigator
import authenticator.form.AuthenticatorFormBundleViewState
import authform.FormFieldValidator
import com.cydaza.rider.R
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.UIState
import either.Either
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider2
import viewstate.ViewStateReader

/**
 * Presenter of AuthenticatorFormView, the form that asks for the email or the name (which one
 * comes from the bundle the previous step saved for AuthenticatorFormFragment; email when there
 * is none). The values go to the authenticator state and the OTP request is sent again with them,
 * as the compose form (authenticator.form.AuthenticatorFormViewModel) does.
 */
class AuthenticatorFormPresenter(
    private val getAuthenticatorState: AuthenticatorStateSource,
    private val saveAuthenticatorState: AuthenticatorFieldSetter,
    private val validateAuthenticatorState: OtpRequestSource,
    private val formFieldValidator: FormFieldValidator,
    private val navigator: WebNavigator,
    private val resourcesProvider: StringProvider,
    private val getTermsOfContract: UserStateProvider,
    private val analytics: AnalyticsTracker,
    private val viewStateLoader: ViewStateReader,
    private val invalidLoginMethodController: LoginViewContract,
    private val threadScheduler: SchedulerProvider2
) : BasePresenter<AuthenticatorFormView>() {

    /**
     * Every call goes through ?., so events that arrive while no view is attached change only the
     * presenter's state.
     */
    var view: AuthenticatorFormView? = null

    private val disposables = CompositeDisposable()

    /**
     * Null until a bundle is popped; credential then falls back to EMAIL and flowName to
     * "UNKNOWN".
     */
    private var bundle: AuthenticatorFormBundleViewState? = null

    private var fields: List<AuthenticatorUIField> = emptyList()

    /**
     * The values typed so far, by field.
     */
    private val values = mutableMapOf<FormField, String?>()

    /**
     * Set by the first onFieldTyped call, whatever its field type.
     */
    private var typingTracked = false

    /**
     * Blocks onContinue from starting a second submit while one is running.
     */
    private var isLoading = false

    /**
     * False until the first failed submit, then true for the rest of the presenter's life.
     */
    private var showReportAction = false

    private val credential get() = bundle?.credential ?: Credential.EMAIL

    private val flowName get() = bundle?.flow?.name ?: "UNKNOWN"

    /**
     * Reads the state on each call, so events always carry the current flow id.
     */
    private fun flowId() = getAuthenticatorState.execute().flowId

    /**
     * The bundle is popped once; a recreated view keeps the one already read.
     */
    override fun onViewCreated() {
        // A missing bundle leaves any earlier one in place.
        viewStateLoader.popViewState<AuthenticatorFormBundleViewState>(AuthenticatorFormFragment::class)
            ?.let { bundle = it }
        val authState = getAuthenticatorState.execute()
        // The fields are built only once, so a recreated view keeps the values already typed
        // instead of refilling them from the state.
        if (fields.isEmpty()) {
            fields = when (credential) {
                Credential.NAME -> listOf(
                    AuthenticatorUIField(FormField.NAME_FIRST_NAME, TextWrapper(R.string.authenticator_form_first_name_label), AuthenticatorFieldType.TextInputType, authState.firstName),
                    AuthenticatorUIField(FormField.NAME_LAST_NAME, TextWrapper(R.string.authenticator_form_last_name_label), AuthenticatorFieldType.TextInputType, authState.lastName),
                )
                else -> listOf(
                    AuthenticatorUIField(FormField.EMAIL, TextWrapper(R.string.authenticator_form_email_label), AuthenticatorFieldType.EmailInputType, authState.email),
                )
            }
            // Prefills from the state; a field with no stored value starts as null.
            fields.forEach { values[it.key] = it.value }
        }
        view?.state = UIState.Idle()
        render()
        // View analytics run on every onViewCreated, so each recreation tracks again.
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameView(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        } else {
            analytics.track(AuthEvent.AuthEmailView(flowName, authState.mobilePhoneNumber, authState.country, bundle?.source, authState.flowId))
        }
    }

    /**
     * Rebuilds the whole UI from the fixed fields and the current values.
     */
    private fun render() {
        view?.render(
            AuthenticatorUI(
                title = TextWrapper(if (credential == Credential.NAME) R.string.authenticator_form_name_title else R.string.authenticator_form_email_title),
                fields = fields.map { it.copy(value = values[it.key]) },
                legalText = if (credential == Credential.EMAIL) {
                    // The consent text only appears on the email form; its links call
                    // onPrivacyClicked and onTermsClicked.
                    TermsTextBuilder.buildConsentText(
                        R.string.signup_email_verification_disclaimer,
                        resourcesProvider,
                        ::onPrivacyClicked,
                        ::onTermsClicked
                    )
                } else null,
                secondaryAction = if (showReportAction) {
                    // Offered only after a failed submit.
                    AuthenticatorSecondaryAction(TextWrapper(R.string.login_form_report_problems), ::onReportProblemClicked)
                } else null
            )
        )
        // Every render ends by syncing the button with the current values.
        updateButton()
    }

    /**
     * Every field must pass the validator, including fields still null. For example, with a first
     * name typed and the last name still null, the button is enabled only if the validator accepts
     * null for the last name.
     */
    private fun isValid() = fields.all { formFieldValidator.validate(it.key, values[it.key]) }

    private fun updateButton() {
        if (isValid()) view?.setButtonEnabled() else view?.setButtonDisabled()
    }

    fun onFieldChanged(key: FormField, value: String) {
        values[key] = value
        // Errors are keyed by the field's enum name, the same key onSubmitError uses to show them.
        view?.hideError(key.name)
        updateButton()
    }

    /**
     * Only the first keystroke in an email field is tracked.
     */
    fun onFieldTyped(type: AuthenticatorFieldType) {
        // Guards so that only the first keystroke of the presenter's life is considered.
        if (typingTracked) return
        typingTracked = true
        if (type is AuthenticatorFieldType.EmailInputType) {
            analytics.track(AuthEvent.AuthEmailTyping(flowName, flowId()))
        }
    }

    /**
     * Tracked on every keyboard change, with no de-duplication.
     */
    fun onKeyboardChanged() {
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameKeyboardShown(flowName, flowId()))
        } else {
            analytics.track(AuthEvent.AuthEmailKeyboardShown(flowName, flowId()))
        }
    }

    /**
     * Focus waits for the enter animation.
     */
    fun onEnterAnimationEnd() {
        view?.focusOnTheFirstField()
    }

    fun onNavigationClicked() {
        onBackPressed()
    }

    /**
     * The values typed here are dropped from the authenticator state before going back.
     */
    fun onBackPressed() {
        // The clears run independently and their errors are ignored; going back does not wait for
        // them.
        fields.forEach { disposables.add(saveAuthenticatorState.writeFieldAsync(it.key, null).subscribe({}, {})) }
        navigator.goBack()
    }

    /**
     * Every field is written to the state before the OTP request, which reads them from there.
     */
    fun onContinue() {
        // A tap while a submit runs, or while any field is invalid, does nothing.
        if (isLoading || !isValid()) return
        val authState = getAuthenticatorState.execute()
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameNextTap(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        } else {
            analytics.track(AuthEvent.AuthEmailNextTap(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        }
        // The flag is set before subscribing, so a second tap arriving meanwhile is rejected.
        isLoading = true
        view?.state = UIState.Loading()
        // concat writes the fields one after another in field order. defer creates the OTP request
        // only after the last write completes, so it reads the new values. Both run on the
        // background scheduler.
        disposables.add(
            Completable.concat(fields.map { saveAuthenticatorState.writeFieldAsync(it.key, values[it.key]) })
                .andThen(Completable.defer { validateAuthenticatorState.requestOtp() })
                .subscribeOn(threadScheduler.backgroundScheduler())
                .observeOn(threadScheduler.mainScheduler())
                .subscribeBy(onComplete = ::onSubmitSuccess, onError = ::onSubmitError)
        )
    }

    /**
     * The state is read again so the event reports values as they stand after the submit.
     */
    private fun onSubmitSuccess() {
        isLoading = false
        view?.state = UIState.Idle()
        val authState = getAuthenticatorState.execute()
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameSuccess(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        } else {
            analytics.track(AuthEvent.AuthEmailSuccess(flowName, authState.mobilePhoneNumber, authState.country, authState.flowId))
        }
    }

    /**
     * After a failed submit the form offers the "problems?" action.
     */
    private fun onSubmitError(error: Throwable) {
        // isLoading is cleared first, so the rider can retry right away.
        isLoading = false
        view?.state = UIState.Idle()
        val authState = getAuthenticatorState.execute()
        if (credential == Credential.NAME) {
            analytics.track(AuthEvent.AuthNameFail(flowName, error.message, authState.mobilePhoneNumber, authState.country, authState.flowId))
        } else {
            analytics.track(AuthEvent.AuthEmailFail(flowName, error.message, authState.mobilePhoneNumber, authState.country, authState.flowId))
        }
        // Re-rendering happens only on the first failure, when the report action appears.
        if (!showReportAction) {
            showReportAction = true
            render()
        }
        when {
            // An invalid-method error goes to the login controller only when the state holds an
            // email, passed as the Either's left side.
            error is AuthError.MethodInvalidError && authState.email != null ->
                invalidLoginMethodController.showLoginError(error, Either.left<String, String>(authState.email.orEmpty()))
            // A wrong-credential error shows under its field only if this form shows that field;
            // any other error becomes the generic message.
            error is AuthError.WrongCredentialError && fields.any { it.key == error.field } ->
                view?.showError(error.field.name, error.errorMessage)
            else -> view?.showUnknownError(error.message)
        }
    }

    private fun onTermsClicked() {
        analytics.track(AuthEvent.AuthEmailTermsConditionsTap(flowName, flowId()))
        // Each tap fetches the contract again; a failed fetch is ignored and no page opens.
        disposables.add(getTermsOfContract.execute().subscribe({ navigator.openWebPage(it.termsAndConditions) }, {}))
    }

    private fun onPrivacyClicked() {
        analytics.track(AuthEvent.AuthEmailPrivacyPolicyTap(flowName, flowId()))
        // Same as the terms link, but opens the privacy policy page.
        disposables.add(getTermsOfContract.execute().subscribe({ navigator.openWebPage(it.privacyPolicy) }, {}))
    }

    /**
     * Starts over through the login controller's phone flow.
     */
    private fun onReportProblemClicked() {
        analytics.track(AuthEvent.AuthEmailReportProblemTap(flowName, flowId()))
        // Hands the rider to the login controller's flow; this form stays as it is.
        invalidLoginMethodController.onLoginClicked()
    }
}
