/*
 * Drives an add-credit-card screen. It keeps the card being typed in one observed view model,
 * validates each field and the whole card as input arrives, then tokenizes the card and routes the
 * outcome to a success screen, an error screen or a PSD2 challenge. Every assignment to currentCC
 * re-runs whole-card validation, so the field handlers only copy input into it and choose the
 * per-field feedback. onViewAttached must run with view-state data before submission or tracking,
 * because it sets paymentId and the lateinit payment option that both of them read. Subscriptions
 * are split between a request bag and a lifecycle bag, and both are disposed on destroy.
 */
package app.payment.creditcard

import app.analytics.payment.AuthenticationEvent.AuthenticationErrorTap
import app.analytics.payment.AuthenticationEvent.AuthenticationErrorTap.ErrorButton as RetrieveAuthenticationDataButton
import app.analytics.payment.AuthenticationEvent.AuthenticationErrorView
import app.analytics.payment.AuthenticationEvent.AuthenticationStepError
import app.analytics.payment.AuthenticationEvent.AuthenticationStepStart
import app.analytics.payment.AuthenticationEvent.AuthenticationStepSuccess
import app.analytics.payment.AuthenticationEvent.AuthenticationTimeout
import app.analytics.payment.AuthenticationEvent.AuthenticationView
import app.analytics.payment.PaymentMethodsEvent
import app.analytics.payment.PaymentMethodsEvent.CcAddCvvInfoTapEvent
import app.analytics.payment.PaymentMethodsEvent.CcAddExitCancelTapEvent
import app.analytics.payment.PaymentMethodsEvent.CcAddExitConfirmTapEvent
import app.analytics.payment.PaymentMethodsEvent.CcAddExitTapEvent
import app.analytics.payment.PaymentMethodsEvent.CcAddLinkTapEvent
import app.analytics.payment.PaymentMethodsEvent.CcAddSubmitTapEvent
import app.analytics.payment.PaymentMethodsEvent.CcAddViewEvent
import app.analytics.payment.PaymentMethodsEvent.CcAutocompleteFilledEvent
import app.analytics.payment.PaymentMethodsEvent.CcAutocompleteViewEvent
import app.analytics.payment.PaymentMethodsEvent.CcClientValidationEvent
import app.analytics.payment.PaymentMethodsEvent.CcJalrevikResponseEvent
import app.analytics.payment.PaymentMethodsEvent.PaymentMethodsAddFailTapEvent
import app.analytics.payment.PaymentMethodsEvent.PaymentMethodsAddFailTapEvent.PaymentMethodsAddFailButton
import app.analytics.payment.PaymentMethodsEvent.PaymentMethodsAddFailViewEvent
import app.analytics.payment.PaymentMethodsEvent.PaymentMethodsAddSuccessViewEvent
import app.analytics.payment.PaymentMethodsEvent.PaymentMethodsAddingViewEvent
import app.analytics.payment.PaymentNavigator
import app.analytics.payment.VerificationTrackingStep
import app.gardafen.toAuthMethod
import app.gardafen.AuthChallengeType as AuthMethodTap
import app.di.modules4.AddPaymentMethodResult
import app.disposal.DisposeBag
import app.disposal.addTo
import app.disposal.ignore
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.presentation.base.BasePresenter2
import app.payment.card.CardValidationError
import app.payment.card.CardValidator
import app.payment.card.CreditCardField
import app.payment.card.CreditCardForValidator
import app.tracking.payload.InputType
import app.util.TimerFactory
import app.util.removeSpaces
import app.util.isNotNullOrBlank
import analytics.AnalyticsEvent
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import account.CurrentUserRepository
import inputmask.PhoneMaskTextWatcher as CardNumberConstraints
import creditcard.JalrevikException as CreditCardError
import creditcard.CreditCardPaymentMethodProvider
import com.cydaza.rider.R
import com.cydaza.rider.creditcardhelperview.CreditCardHelpView
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.Delegates
import logging3.loggerOf
import app.presentation.navigation.UrlNavigator
import teltenor.AuthenticationState
import teltenor.OnboardingAction
import payment.card.CardType
import payment.method.PaymentMethodError
import payment7.GatewayType
import payment7.PaymentMethodOption
import payment8.PaymentMethod
import payment8.toPaymentMethodInfo
import payments.psd2.Psd2ErrorMapper
import payments.psd2.Psd2Manager
import payments.psd2.Psd2Callback
import profileverification.ProfileVerificationEventHandler
import profileverification.VerificationStep
import profileverification.VerificationStep.VerificationStepName
import profileverification.VerificationStep.VerificationStepType
import psd22.Psd2Result
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import support.SupportEntryPoint
import support.SupportEvent.PaymentMethodSupportTapEvent
import support.SupportEvent.PaymentMethodSupportViewEvent
import viewstate.ViewStateLookup
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Presenter for AddCardView that also supplies the screen configs and PSD2 verification-step
 * tracking through the interfaces it implements; every view call goes through the nullable view,
 * so calls made while detached do nothing.
 */
class AddCreditCardPresenter(
    private val paymentNavigator: PaymentNavigator,
    private val createCreditCard: CreditCardPaymentMethodProvider,
    private val viewStateLoader: ViewStateLookup,
    private val analyticsService: AnalyticsTracker,
    private val getCurrentUser: CurrentUserRepository,
    private val timeMachine: TimerFactory,
    private val creditCardValidator: CardValidator,
    private val creditCardTypeManager: CardBrandDetector,
    private val psd2Manager: Psd2Manager,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val webNavigator: UrlNavigator,
    private val sendCydazaEvent: AnalyticsRepository,
    private val trackProfileVerificationEventUseCase: ProfileVerificationEventHandler,
    override val threadScheduler: SchedulerProvider2,
) : BasePresenter2<AddCardView>(), AddCardConfigProvider, VerificationTrackingStep {

    /**
     * Single source of truth for the form. The observable delegate calls onCreditCardUpdated after
     * each assignment, once the new value is already stored, so any code it reaches that reads
     * currentCC sees the new card. Replacing several fields in one copy() triggers only one
     * update.
     */
    private var currentCC: CreditCardViewModel by Delegates.observable(CreditCardViewModel.empty()) { _, old, new ->
        onCreditCardUpdated(old, new)
    }

    /**
     * Enables submit and shows the loading state; onDetachCleanup runs it just before
     * showCardForm.
     */
    private fun creditCardForm() {
        view?.enableSubmit()
        view?.showLoading()
    }

    fun showCardForm() {
        view?.enableSubmit()
        view?.showForm()
    }

    /**
     * Used when returning from an error screen: it restores the form and re-validates the card the
     * user already entered, so the submit button matches the kept data.
     */
    fun showCardFormWithData() {
        showCardForm()
        validateCreditCard(currentCC)
    }

    fun showCardFormError() {
        view?.showSaveButton()
        view?.showDisclaimer()
    }

    /**
     * Hands both navigation callbacks to the success config, records the success-screen display
     * step (with the animated flag read in onViewAttached) and sends the success event tagged with
     * the gateway and entry point.
     */
    private fun showSuccessScreen() {
        view?.showSuccess(getPreauthSuccessConfig(::navigateAfterSuccess, ::navigateToPreAuthorizationHelp))
        trackStep(VerificationStep(VerificationStepName.SUCCESS_SCREEN, VerificationStepType.DISPLAY, paymentMethodName = gatewayType.name), animated)
        analyticsService.track(PaymentMethodsAddSuccessViewEvent(gatewayType.value, entryPoint))
    }

    /**
     * Lets VerificationTrackingStep.trackStep send its steps through the injected handler.
     */
    override val trackVerificationUseCase: ProfileVerificationEventHandler
        get() = trackProfileVerificationEventUseCase

    /**
     * Set only in onViewAttached when the view state carries data; reading gatewayType or opening
     * details before that throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethodOption: PaymentMethodOption

    private val gatewayType: GatewayType
        get() = paymentMethodOption.gatewayType

    /**
     * Key passed to tokenizeCreditCard; it stays null until onViewAttached copies it from the view
     * state, and the non-null assertion at submission throws if it is still null.
     */
    private var paymentId: String? = null

    /**
     * These defaults hold until onViewAttached or the input handlers change them; cardInputSource
     * moves to PASTED only through markPasted and is never reset here.
     */
    private var entryPoint: PaymentMethodsEvent.EntryPoint = PaymentMethodsEvent.EntryPoint.MENU
    private var inputMode: CcAddSubmitTapEvent.CcInputType = CcAddSubmitTapEvent.CcInputType.MANUAL
    private var cardInputSource: InputType = InputType.TYPED
    private var supportFlow = false
    private var animated = false

    /**
     * In the modal support flow, a two-second timer later replaces the upload screen with the
     * paying-debt loading config, unless the request bag is disposed first.
     */
    private fun showUploadScreen() {
        view?.showUploading(addCardLoadingConfig())
        trackStep(VerificationStep(VerificationStepName.UPLOAD_SCREEN, VerificationStepType.DISPLAY, paymentMethodName = gatewayType.name), animated)
        analyticsService.track(PaymentMethodsAddingViewEvent(gatewayType.value))
        if (supportFlow) {
            scheduleRetryDelay()
        }
    }

    /**
     * Set once a PSD2 challenge succeeds and reported in the timeout event.
     */
    private var authorized = false
    /**
     * Holds the delay timer from scheduleRetryDelay. It is disposed as soon as tokenization
     * returns a result, which stops that timer.
     */
    private val requestDisposables = DisposeBag()
    /**
     * Holds the PSD2 authorization subscription so it lives until the presenter is destroyed.
     */
    private val lifecycleDisposables = DisposeBag()

    /**
     * The view state is popped, so it is read once per attach. Without data, the fields keep their
     * defaults and paymentMethodOption stays uninitialized, so submission or tracking later would
     * fail.
     */
    override fun onViewAttached() {
        val viewState = viewStateLoader.popViewState<AddCardViewState>(AddCardView::class)
        viewState?.let {
            // This flag is later passed to every trackStep call.
            animated = it.shouldTrackProfileVerificationEvent
        }
        if (viewState?.data != null) {
            paymentId = viewState.data.jalrevikKey
            paymentMethodOption = viewState.data.paymentMethodOption
            entryPoint = viewState.data.source
            supportFlow = viewState.data.isModalFlow
            trackPaymentSource(entryPoint)
            // Prefilling the name assigns currentCC, which triggers a full validation of the still
            // mostly empty card.
            currentCC = currentCC.copy(fullName = getCurrentUser.getCurrentUser().fullName)
            // If the option's payment-method popup has non-blank link text, that text is shown;
            // otherwise the generic help is shown.
            val paymentMethodPopup = paymentMethodOption.getPopupDisplay(PaymentMethodOption.PopupType.PAYMENT_METHOD)?.linkText
            if (paymentMethodPopup.isNotNullOrBlank()) {
                view?.showErrorText(paymentMethodPopup)
            } else {
                view?.showHelp()
            }
        } else {
            loggerOf(this).error(Throwable("AddCreditCard presenter created without viewState"), "AddCreditCard could not be initialized")
        }
    }

    /**
     * Disposing both bags cancels the delay timer and any running PSD2 authorization; the
     * tokenization subscription is in neither bag.
     */
    override fun onDestroyPresenter() {
        super.onDestroyPresenter()
        requestDisposables.dispose()
        lifecycleDisposables.dispose()
    }

    override fun onDetachCleanup() {
        super.onDetachCleanup()
        creditCardForm()
        showCardForm()
    }

    /**
     * Detects the brand from the raw number and updates the card icon and the help layout before
     * the caller stores the type.
     */
    private fun onCardNumberChanged(number: String): CardType {
        val cardType = creditCardTypeManager.detectCardBrand(number)
        showCardType(cardType)
        view?.showHelpType(mapCardType(cardType))
        return cardType
    }

    /**
     * A cvvLength() of -1 is treated as an unknown length that needs at least four characters, so
     * "123" is incomplete and "1234" is complete. Otherwise, if cvvLength() returned 3, "12" would
     * be incomplete and "123" complete.
     */
    private fun isCvvComplete(card: CreditCardViewModel): Boolean =
        if (card.creditCardType.cvvLength() == -1) {
            card.creditCardCcv.length >= 4
        } else {
            card.creditCardCcv.length >= card.creditCardType.cvvLength()
        }

    /**
     * The navigator chooses where to go from the entry point and the support flag;
     * goToPaymentOptions is the lambda it may call to reset the stack with a Success result.
     */
    private fun navigateAfterSuccess() {
        paymentNavigator.finishWithChangedBasedInEntryPoint(entryPoint, supportFlow) { goToPaymentOptions() }
    }

    /**
     * The timer is added to requestDisposables, so the result handlers in createCreditCardRequest
     * dispose it when they run. A timer error is only logged.
     */
    private fun scheduleRetryDelay() {
        timeMachine.timerOnScheduler(2L, TimeUnit.SECONDS).subscribeBy(
            onError = {
                loggerOf(this).warn("timeMachine error on PayingDebtInfo")
            }, onNext = {
                view?.showUploading(payingDebtLoadingConfig())
            }).addTo(requestDisposables)
    }

    private fun navigateToPreAuthorizationHelp() {
        paymentNavigator.finish()
    }

    /**
     * The order matters: the upload screen is on screen before the request starts, and its result
     * replaces it with the success, error or PSD2 screen.
     */
    fun submitCard() {
        analyticsService.track(CcAddSubmitTapEvent(inputMode))
        view?.hideKeyboard()
        showCardFormError()
        showUploadScreen()
        createCreditCardRequest(currentCC)
    }

    /**
     * If toCardFormData() returns null, no request is made. A card-provider error records a
     * failure and shows the generic error screen. A state error either starts the PSD2 challenge
     * when isQueueBusy() is true, or shows the PSD2 error for the auth method taken from the
     * state. Any other error also shows the generic error screen.
     */
    private fun createCreditCardRequest(creditCardViewModel: CreditCardViewModel) {
        creditCardViewModel.toCardFormData()?.let { creditCard ->
            createCreditCard.tokenizeCreditCard(paymentId!!, creditCard)
                .subscribeBy(
                    onError = { error ->
                        requestDisposables.dispose()
                        if (error is CreditCardError) {
                            // Reports the provider's error list before the failure result is
                            // recorded.
                            analyticsService.track(CcJalrevikResponseEvent(error.errorResponse.errors))
                            addPaymentMethod(success = false)
                            showErrorScreen()
                        } else if (error is PaymentMethodError.StateError) {
                            // Callbacks must be installed before the challenge starts so that its
                            // start, error and finish steps are tracked.
                            if (isQueueBusy()) {
                                observeCardState()
                                onAddPaymentMethodState(error.state)
                                submitCardAuthorization(error.state)
                            } else {
                                addPaymentMethod(success = false)
                                handleErrorAction(error.state.toAuthMethod())
                            }
                        } else {
                            addPaymentMethod(success = false)
                            showErrorScreen()
                        }
                    },
                    onNext = {
                        requestDisposables.dispose()
                        addPaymentMethod(it, success = true)
                        showSuccessScreen()
                    }).ignore()
        }
    }

    fun trackFormOpened() {
        analyticsService.track(CcAutocompleteFilledEvent())
    }

    fun trackFormClosed() {
        analyticsService.track(CcAutocompleteViewEvent())
    }

    /**
     * Only a true value tracks the event and hides the card icon; false does nothing.
     */
    fun onFormShownChanged(formShown: Boolean) {
        if (formShown) {
            analyticsService.track(CcAddExitTapEvent())
            view?.hideCardIcon()
        }
    }

    /**
     * Only AMEX gets its own help layout; every other brand, including unknown ones, uses DEFAULT.
     */
    fun mapCardType(cardType: CardType): CreditCardHelpView.CardLayout =
        when (cardType) {
            CardType.AMEX -> CreditCardHelpView.CardLayout.AMEX
            else -> CreditCardHelpView.CardLayout.DEFAULT
        }

    /**
     * Gaining focus highlights the CVV marker; losing focus forces validation, so an incomplete
     * CVV reports its error then rather than while the user is typing.
     */
    fun onCvvFocusChanged(hasFocus: Boolean) {
        when (hasFocus) {
            true -> view?.showHelpState(CreditCardHelpView.MarkerState.CVV)
            false -> validateCvv(currentCC, true)
        }
    }

    fun trackPaymentSource(source: PaymentMethodsEvent.EntryPoint) {
        analyticsService.track(CcAddViewEvent(source))
    }

    fun onExpirationFocusChanged(hasFocus: Boolean) {
        when (hasFocus) {
            true -> view?.showHelpState(CreditCardHelpView.MarkerState.DATE)
            false -> validateExpiration(currentCC, true)
        }
    }

    /**
     * Validates the whole card; the result's fold runs onError with the list of errors or
     * onSuccess with the Boolean.
     */
    private fun validateWithCallbacks(
        creditCard: CreditCardViewModel,
        onSuccess: (Boolean) -> Unit,
        onError: (List<CardValidationError>) -> Unit,
    ) {
        creditCardValidator.validate(creditCard.toCreditCardPayload())
            .fold(onError, onSuccess)
    }

    fun onNumberFocusChanged(hasFocus: Boolean) {
        when (hasFocus) {
            true -> view?.showHelpState(CreditCardHelpView.MarkerState.NUMBER)
            false -> validateNumber(currentCC, true)
        }
    }

    /**
     * Unless forced, the validator is called only once the CVV reaches the length from
     * isCvvComplete; a shorter value returns false after showRetry. The result is true only when
     * the validator accepts the field.
     */
    fun validateCvv(card: CreditCardViewModel, forceValidation: Boolean = false): Boolean {
        if (forceValidation || isCvvComplete(card)) {
            return validateField(
                CreditCardField.CC_CVV,
                card.toCreditCardPayload(),
                onValid = { view?.showRetry(); true },
                onError = {
                    handleCardError(it)
                    false
                })
        } else {
            view?.showRetry()
        }
        return false
    }

    fun trackHelpTapped() {
        analyticsService.track(CcAddExitCancelTapEvent())
    }

    /**
     * Assigning currentCC already validates the whole card; the explicit call adds the per-field
     * check and its feedback.
     */
    fun onCvvChanged(new: String) {
        currentCC = currentCC.copy(creditCardCcv = new)
        validateCvv(currentCC)
    }

    fun showCvvHelp() {
        analyticsService.track(CcAddCvvInfoTapEvent())
        // AMEX shows its own subtitle and illustration; every other brand shares one pair.
        when (currentCC.creditCardType) {
            CardType.AMEX -> view?.showAlert(R.string.payments_add_card_cvv_subtitle_amex, R.drawable.il_credit_cvv_amex)
            else -> {
                view?.showAlert(R.string.payments_add_card_cvv_subtitle_no_amex, R.drawable.il_credit_cvv)
            }
        }
    }

    /**
     * A valid expiration calls navigateBack on the view.
     */
    fun onExpirationChanged(new: String) {
        currentCC = currentCC.copy(creditCardExpiration = new)
        if (validateExpiration(currentCC)) {
            view?.navigateBack()
        }
    }

    /**
     * Unless forced, only a value exactly five characters long goes to the validator. A
     * four-character value returns false and hides the uploading view without running any check.
     */
    fun validateExpiration(card: CreditCardViewModel, forceValidation: Boolean = false): Boolean {
        if (card.creditCardExpiration.length != 5 && !forceValidation) {
            view?.hideUploading()
            return false
        }
        return validateField(
            CreditCardField.CC_EXPIRATION_DATE,
            card.toCreditCardPayload(),
            onValid = { view?.hideUploading(); true },
            onError = {
                handleCardError(it)
                false
            }
        )
    }

    /**
     * The brand is detected first so that the single copy stores the number and its type together;
     * a brand change then refreshes the CVV placeholder through the observer. Typing resets the
     * input mode to MANUAL after validation.
     */
    fun onCardNumberInput(new: String) {
        val detectedType = onCardNumberChanged(new)
        currentCC = currentCC.copy(creditCardNumber = new, creditCardType = detectedType)
        if (validateNumber(currentCC)) {
            view?.hideForm()
        }
        inputMode = CcAddSubmitTapEvent.CcInputType.MANUAL
    }

    /**
     * Forces CVV validation only when a CVV has been entered, so switching brands on an empty CVV
     * reports no error; then the placeholder is set, with AMEX using its own string.
     */
    private fun updateCvvPlaceholder() {
        validateCvv(currentCC, currentCC.creditCardCcv.isNotEmpty())
        val placeholder = when (currentCC.creditCardType) {
            CardType.AMEX -> R.string.payments_credit_card_cvv_placeholder_amex
            else -> R.string.payments_credit_card_cvv_placeholder
        }
        view?.showSuggestion(placeholder)
    }

    fun onCancel() {
        analyticsService.track(CcAddExitConfirmTapEvent())
        paymentNavigator.showError()
    }

    /**
     * Marks the card as pasted for the result event sent by addPaymentMethod.
     */
    fun markPasted() {
        cardInputSource = InputType.PASTED
    }

    /**
     * Unless forced, the validator is skipped when the number without spaces is longer than the
     * mask length or shorter than the brand's minimum. For example, with a minimum of 15, eight
     * digits after removing spaces hide the scanner and return false. A forced check on focus loss
     * always runs the validator.
     */
    fun validateNumber(card: CreditCardViewModel, forceValidation: Boolean = false): Boolean {
        val cc = card.creditCardNumber.removeSpaces()
        val cardLength = cc.length
        var correctLength = true
        if (cardLength > CardNumberConstraints.getCardNumberMaskLength() && !forceValidation) {
            correctLength = false
        } else if (cc.length < card.creditCardType.minNumberLength() && !forceValidation) {
            view?.hideScanner()
            correctLength = false
        }

        if (correctLength) {
            return validateField(
                CreditCardField.CC_NUMBER,
                card.toCreditCardPayload(),
                onValid = { view?.hideScanner(); true },
                onError = {
                    handleCardError(it)
                    false
                }
            )
        }

        return false
    }

    /**
     * The CVV placeholder is refreshed only when the detected brand changes; whole-card validation
     * runs on every update.
     */
    private fun onCreditCardUpdated(oldCC: CreditCardViewModel, newCC: CreditCardViewModel) {
        if (oldCC.creditCardType != newCC.creditCardType) {
            updateCvvPlaceholder()
        }
        validateCreditCard(newCC)
    }

    fun onErrorBackButtonTapped() {
        analyticsService.track(PaymentMethodsAddFailTapEvent(PaymentMethodsAddFailButton.BACK))
        showCardFormWithData()
    }

    /**
     * Back from a PSD2 error tracks the tap with the auth method and returns to the filled form.
     */
    fun handleBackFromError(action: AuthMethodTap) {
        analyticsService.track(AuthenticationErrorTap(action, RetrieveAuthenticationDataButton.BACK))
        showCardFormWithData()
    }

    /**
     * Retry tracks the tap and repeats the whole submission, including the upload screen and a new
     * tokenization request.
     */
    fun handleRetryFromError(action: AuthMethodTap) {
        analyticsService.track(AuthenticationErrorTap(action, RetrieveAuthenticationDataButton.RETRY))
        submitCard()
    }

    /**
     * The result's fold runs onError for a validation error or onValid for success, and that
     * lambda's Boolean becomes the return value; the onValid lambdas in this class ignore their
     * argument and return true.
     */
    private fun validateField(
        field: CreditCardField,
        card: CreditCardForValidator,
        onValid: (Boolean) -> Boolean,
        onError: (CardValidationError) -> Boolean,
    ) =
        creditCardValidator.validateField(field, card)
            .fold(onError, onValid)

    fun onErrorSupportWithPaymentMethod() {
        analyticsService.track(PaymentMethodSupportTapEvent(SupportEntryPoint.AddPaymentMethod))
        webNavigator.openUrl(url = getHelpInAppUrlUseCase.buildUrl(Destination.ProblemsWithPm))
    }

    fun useAnotherPaymentMethod(action: AuthMethodTap) {
        analyticsService.track(AuthenticationErrorTap(action, RetrieveAuthenticationDataButton.USE_ANOTHER_PM))
        paymentNavigator.showError()
    }

    fun openPaymentMethodDetails() {
        analyticsService.track(CcAddLinkTapEvent())
        paymentMethodOption.getPopupDisplay(PaymentMethodOption.PopupType.PAYMENT_METHOD)?.let {
            paymentNavigator.showPopup(it)
        }
    }

    /**
     * Each listed error triggers one view call. Every error, whether or not it matches a branch,
     * is then sent as a client validation event.
     */
    private fun handleCardError(error: CardValidationError) {
        when (error) {
            CardValidationError.WRONG_NUMBER -> view?.hideDisclaimer()
            CardValidationError.WRONG_EXPIRATION_DATE -> view?.showScanner()
            CardValidationError.WRONG_CCV_LENGTH -> view?.clearForm()
        }
        analyticsService.track(CcClientValidationEvent(error))
    }

    /**
     * The event carries the current user's id, the payment method info when one is given (null on
     * failure), the input source and the success flag. onErrorComplete drops any failure from the
     * tracker, and the disposable is not kept, so the send is never cancelled.
     */
    fun addPaymentMethod(paymentMethod: PaymentMethod? = null, success: Boolean) {
        val paymentMethodResultEvent = AnalyticsEvent.PaymentMethodJalrevikAddResultEvent(
            userId = getCurrentUser.getCurrentUser().id,
            paymentMethodInfo = paymentMethod?.toPaymentMethodInfo(),
            inputType = cardInputSource,
            success = success,
        )

        sendCydazaEvent
            .track(paymentMethodResultEvent)
            .onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()
    }

    private fun showCardType(cardType: CardType?) {
        view?.showCardIcon(cardType?.getCardBrandIcon())
    }

    /**
     * Every callback tracks only challenge results; other Psd2Result states are ignored.
     */
    private fun observeCardState() {
        psd2Manager.setCallback(object : Psd2Callback {
            override fun onStarted(state: Psd2Result) {
                if (state is Psd2Result.ChallengeResult) {
                    analyticsService.track(AuthenticationStepStart(state))
                }
            }

            override fun onError(state: Psd2Result, message: String?) {
                if (state is Psd2Result.ChallengeResult) {
                    analyticsService.track(AuthenticationStepError(state, message.orEmpty()))
                }
            }

            override fun onFinished(state: Psd2Result) {
                if (state is Psd2Result.ChallengeResult) {
                    analyticsService.track(AuthenticationStepSuccess(state))
                }
            }
        })
    }

    /**
     * Whole-card validation sets the submit button: success hides help and enables submit, while
     * any error list disables it.
     */
    private fun validateCreditCard(creditCard: CreditCardViewModel) {
        validateWithCallbacks(
            creditCard,
            onSuccess = {
                view?.hideHelp()
                view?.enableSubmit()
            }, onError = {
                view?.disableSubmit()
            }
        )
    }

    /**
     * After the challenge succeeds, the current user is fetched again and then dropped, so success
     * waits for that fetch and an error in it goes to the error path. Errors are mapped to an auth
     * method by Psd2ErrorMapper for the error screens.
     */
    private fun submitCardAuthorization(state: Psd2Result.ChallengeResult) {
        psd2Manager.start(state, OnboardingAction.ADD_PAYMENT_METHOD)
            .flatMap {
                getCurrentUser.fetchUser().map { user ->
                    it
                }
            }
            .subscribeBy(
                onError = {
                    addPaymentMethod(success = false)
                    handleError(it, Psd2ErrorMapper.actionOf(it))
                },
                onNext = {
                    authorized = true
                    addPaymentMethod(success = true)
                    showSuccessScreen()
                }).addTo(lifecycleDisposables)
    }

    /**
     * Shows the PSD2 loading config and tracks the authentication view with the state.
     */
    private fun onAddPaymentMethodState(state: AuthenticationState) {
        view?.showUploading(psd2LoadingConfig())
        analyticsService.track(AuthenticationView(state))
    }

    /**
     * Main button goes back to the filled form; secondary button leaves for another payment
     * method. Both track the given auth method.
     */
    private fun handleErrorAction(action: AuthMethodTap) {
        analyticsService.track(AuthenticationErrorView(action))
        view?.showError(
            psd2ErrorConfig(
                onMainButtonTapped = { handleBackFromError(action) },
                onSecondaryButtonTapped = { useAnotherPaymentMethod(action) }
            ))
    }

    private fun goToPaymentOptions() {
        paymentNavigator.clearNavigationAndBackRootView(AddPaymentMethodResult.Success)
    }

    /**
     * A timeout sends the navigator back, tracks whether authorization had succeeded, and offers
     * retry, which runs submitCard again. Any other error shows the regular PSD2 error screen.
     */
    private fun handleError(error: Throwable, action: AuthMethodTap) {
        if (error is TimeoutException) {
            paymentNavigator.goBack()
            analyticsService.track(AuthenticationTimeout(action, authorized))
            view?.showError(
                psd2TimeoutErrorConfig(
                    onMainButtonTapped = { handleRetryFromError(action) },
                    onSecondaryButtonTapped = { useAnotherPaymentMethod(action) }
                )
            )
        } else {
            handleErrorAction(action)
        }
    }

    /**
     * Both branches use the same buttons and secondary text. The support flag only chooses between
     * the custom and the regular error config.
     */
    private fun showErrorScreen() {
        trackStep(VerificationStep(VerificationStepName.ERROR_SCREEN, VerificationStepType.DISPLAY, paymentMethodName = gatewayType.name), animated)
        analyticsService.track(PaymentMethodsAddFailViewEvent(gatewayType.value))
        view?.hideError()
        analyticsService.track(PaymentMethodSupportViewEvent(SupportEntryPoint.AddPaymentMethod))
        val config = when (supportFlow) {
            true ->
                addCardErrorConfigCustom(
                    onMainButtonTapped = ::onErrorBackButtonTapped,
                    onSecondaryButtonTapped = ::onErrorSupportWithPaymentMethod,
                    secondaryButtonText = R.string.payment_method_fail_support_contact_shortcut_button)
            false ->
                addCardErrorConfig(
                    onMainButtonTapped = ::onErrorBackButtonTapped,
                    onSecondaryButtonTapped = ::onErrorSupportWithPaymentMethod,
                    secondaryButtonText = R.string.payment_method_fail_support_contact_shortcut_button)
        }
        view?.showError(config)
    }
}
