/*
 * Drives a payment method selection screen: it loads the user's payment methods together with an
 * optional credit toggle, lets the user switch the current method or toggle credit, and sends them
 * to the add-payment-method flow. bindStreams zips the method list with the credit state and
 * writes both into the view state. paymentMethodsStream caches the list and current method in
 * fields that onPaymentMethodSelected and hasPendingChange read later. The isUpdating flag admits
 * one selection or credit toggle at a time. Before leaving to add a method, pendingAction records
 * the prior selection so a later bindStreams can spot a newly current method and dismiss.
 */
package app.analytics.checkout

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import kotlinx.collections.immutable.toPersistentList
import app.credit.usecase.OnboardingVisibility
import app.credit.usecase.VisibilityProvider
import app.credit.usecase2.CreditEnabler
import app.credit.usecase2.CreditStatusFetcher
import app.disposal.addTo
import app.disposal.ignore
import app.journey.state2.ServiceType
import app.mvi.BaseViewModel2
import app.payment.PaymentMethodUpdateUseCase
import app.paymentmethod.select.CreditState
import app.paymentmethod.select.PaymentMethodEffect
import app.paymentmethod.select.SelectPaymentMethodState
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Optional
import seldaza.AppNavigator
import kotlin.jvm.optionals.getOrNull
import logging3.loggerOf
import payment8.PaymentMethod2
import payment8.PaymentMethodFilter
import payment8.PaymentMethodsRepository
import payment8.toPaymentMethodInfo
import app.analytics.payment.PaymentMethodsEvent.EntryPoint
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersSingle
import viewstate.ViewStateLookup

class PaymentMethodsPresenter(
    initialState: SelectPaymentMethodState = SelectPaymentMethodState(),
    viewStateLoader: ViewStateLookup,
    private val navigator: AppNavigator,
    private val analyticsService: AnalyticsTracker,
    private val getUserUseCase: CurrentUserRepository,
    private val updatePaymentMethodUseCase: PaymentMethodUpdateUseCase,
    private val getPaymentMethodsUseCase: PaymentMethodsRepository,
    private val getCreditStatusUseCase: CreditStatusFetcher,
    private val threadScheduler: SchedulerProvider2,
    private val setCreditEnabledUseCase: CreditEnabler,
    private val isCreditUIAvailableForJourneyUseCase: VisibilityProvider,
) : BaseViewModel2<SelectPaymentMethodState, PaymentMethodEffect>(initialState) {

    /**
     * Set by addPaymentMethod and cleared by bindStreams only when no pending change is detected.
     */
    private var pendingAction: AddPaymentMethodPendingAction? = null
    /**
     * Filled by paymentMethodsStream during bindStreams and null until the first load emits.
     */
    private var paymentMethods: List<PaymentMethod2>? = null
    private var selectedMethod: PaymentMethod2? = null
    /**
     * Guards both onPaymentMethodSelected and toggleCredit, so a tap during any running update is
     * dropped.
     */
    private var isUpdating = false
    /**
     * Set only after a successful credit toggle and never reset here, so onCreditChanged keeps
     * firing once it is set.
     */
    private var creditChanged = false
    /**
     * Keeps this default when no view state was stored, and is then passed to visibilityFor.
     */
    private var creditVisible = true
    private var journeyOrigin: PaymentMethodFilter = PaymentMethodFilter.RH_CHECKOUT
    /**
     * Passed as the source to the navigator when opening the payments flow.
     */
    private var journeyType: EntryPoint = EntryPoint.JOURNEY_CHECKOUT
    private var journeyId: String? = null
    private var creditSettings: ServiceType? = null

    /**
     * Asks the repository on each access rather than caching the user.
     */
    private val user: DomainUser
        get() = getUserUseCase.getCurrentUser()
    private val shouldShowDebt: Boolean
        get() = user.shouldShowDebt

    /**
     * Pops the stored view state once, so a second presenter would not see it; if nothing was
     * stored, the field defaults above stay.
     */
    init {
        (viewStateLoader.popViewState<SelectPaymentMethodViewState>(SelectPaymentMethodContract::class) as SelectPaymentMethodViewState?)?.let { vs ->
            journeyId = vs.productId
            creditVisible = vs.productHasCredit
            creditSettings = vs.serviceType
            journeyOrigin = vs.filter
        }
    }

    fun onPaymentMethodSelected(paymentMethod: SelectPaymentMethodUI, paymentChangedAction: () -> Unit) {
        if (isUpdating) return
        isUpdating = true

        // Tracked before the same-method check, so a tap on the already current method is still
        // reported; the old values become empty strings when nothing is current.
        analyticsService.track(
            PaymentMethodChangeTapEvent(
                oldMethod = selectedMethod?.gatewayType?.value.orEmpty(),
                oldState = selectedMethod?.state?.value.orEmpty(),
                newMethod = paymentMethod.gatewayType.value,
            ),
        )

        val newValue = paymentMethod.id
        val previousValue = selectedMethod?.id

        // is same payment method
        if (newValue == previousValue) {
            // Clears the guard so the next tap is accepted, since no request was started.
            isUpdating = false
            return
        }

        // Shows the tapped row as loading and disables every row until the request ends.
        updateSelectedPaymentMethod(newValue)

        // Requires bindStreams to have loaded a list containing this id; otherwise the !! throws.
        val paymentMethodInfo = paymentMethods
            ?.firstOrNull { it.id == newValue }
            ?.toPaymentMethodInfo()!!

        updatePaymentMethodUseCase.updatePaymentMethod(paymentMethodInfo)
            .subscribeBy(
                onError = { throwable ->
                    isUpdating = false
                    val updatedPaymentMethods = state.paymentMethods.map { method ->
                        method.copy(isLoading = false, isEnabled = true)
                    }.toPersistentList()
                    updateState {
                        state.copy(
                            paymentMethods = updatedPaymentMethods,
                            isLoading = false,
                        )
                    }
                    emitEvent(PaymentMethodEffect.ErrorUpdatingPaymentMethodWhisper)
                },
                onNext = {
                    isUpdating = false
                    selectPaymentMethod(paymentMethod.id)
                    paymentChangedAction()
                },
            )
    }

    fun toggleCredit(newValue: Boolean) {
        if (isUpdating) return
        isUpdating = true

        // Keeps the pre-toggle value so the error path can roll back the optimistic update.
        val initialValue = !newValue
        // Updates the UI before the request finishes, and only when a credit state is already
        // shown.
        state.creditState?.let { currentCreditState ->
            updateState {
                state.copy(creditState = currentCreditState.copy(enabled = newValue))
            }
        }

        analyticsService.track(PaymentMethodSaldoTapEvent(ToggleAction.fromBoolean(newValue)))

        setCreditEnabledUseCase.enable(newValue)
            .applySchedulersCompletable(threadScheduler)
            .doFinally {
                // Runs after either completion or error, so the guard is always released.
                isUpdating = false
            }
            .subscribeBy(
                onComplete = {
                    loggerOf(this).debug("Credit toggled. New value: $newValue")
                    creditChanged = true
                },
                onError = { error ->
                    loggerOf(this).error(error, "Error toggling credit")
                    state.creditState?.let { currentState ->
                        updateState {
                            state.copy(creditState = currentState.copy(enabled = initialValue))
                        }
                    }
                    emitEvent(PaymentMethodEffect.ErrorUpdatingCreditEnabledWhisper)
                    analyticsService.track(PaymentMethodSaldoErrorEvent(initialValue))
                },
            )
            .ignore()
    }

    /**
     * For rows A, B and C with B tapped, B gets isLoading true and A and C get false, and all
     * three are disabled.
     */
    private fun updateSelectedPaymentMethod(paymentMethodId: String) {
        val updatedPaymentMethods = state.paymentMethods.map { method ->
            method.copy(isLoading = method.id == paymentMethodId, isEnabled = false)
        }.toPersistentList()

        updateState { state.copy(paymentMethods = updatedPaymentMethods, isLoading = false) }
    }

    /**
     * Marks only the matching row current, leaves every row disabled and emits Dismiss, so the
     * screen closes after a change.
     */
    private fun selectPaymentMethod(paymentMethodId: String) {
        val updatedPaymentMethods = state.paymentMethods.map { method ->
            method.copy(isCurrent = method.id == paymentMethodId, isLoading = false, isEnabled = false)
        }.toPersistentList()

        updateState { state.copy(paymentMethods = updatedPaymentMethods, isLoading = false) }

        emitEvent(PaymentMethodEffect.Dismiss)
    }

    fun addPaymentMethod() {
        analyticsService.track(AddPaymentMethodTapEvent())
        // Records which method was current before leaving, or null if none, for hasPendingChange
        // to compare against.
        pendingAction = AddPaymentMethodPendingAction(selectedMethod?.id)
        navigateToPaymentMethods()
    }

    /**
     * HIDDEN yields an empty Optional without fetching status. Any other visibility fetches
     * status, and the flag passed to toCreditModel is false only for NOT_AVAILABLE_FOR_JOURNEY.
     * Errors from either step also become empty, so a credit failure never fails the zip in
     * bindStreams.
     */
    private fun creditState(): Single<Optional<CreditState>> = isCreditUIAvailableForJourneyUseCase
        .visibilityFor(creditVisible, creditSettings)
        .flatMap { creditState ->
            when (creditState) {
                OnboardingVisibility.HIDDEN -> Single.just(Optional.empty<CreditState>())
                else -> getCreditStatusUseCase.execute().map { status ->
                    Optional.of(status.toCreditModel(creditState != OnboardingVisibility.NOT_AVAILABLE_FOR_JOURNEY))
                }
            }
        }
        .onErrorReturnItem(Optional.empty())

    private fun paymentMethodsStream(): Observable<List<PaymentMethod2>> {
        // Caches the list and its first current entry as a side effect, which the selection and
        // pending-change checks depend on.
        return getPaymentMethodsUseCase.getPaymentMethods(journeyOrigin).doOnNext { list ->
            paymentMethods = list
            selectedMethod = list.firstOrNull { it.isCurrent }
        }
    }

    private fun navigateToPaymentMethods() {
        navigator.goToPayments(
            productId = journeyId,
            source = journeyType,
        )
    }

    /**
     * True only when both ids exist and differ: previous "A" and now "B" gives true, while
     * previous null or an unchanged "A" gives false.
     */
    private fun hasPendingChange() =
        pendingAction?.previousSelectedId != null &&
            selectedMethod?.id != null &&
            selectedMethod?.id != pendingAction?.previousSelectedId

    fun bindStreams() {
        // Shows loading until the zipped result or an error arrives.
        updateState {
            state.copy(isLoading = true)
        }

        Single.zip(
            paymentMethodsStream().single(emptyList()),
            creditState(),
            { list, credit -> list to credit },
        ).applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { throwable ->
                    updateState { state.copy(isLoading = false) }
                    emitEvent(PaymentMethodEffect.ErrorLoadingPaymentMethodWhisper)
                },
                onSuccess = { (list, credit) ->
                    if (hasPendingChange()) {
                        // A method added elsewhere became current, so the screen dismisses instead
                        // of redrawing; pendingAction is left set on this path.
                        selectPaymentMethod(selectedMethod?.id.orEmpty())
                    } else {
                        pendingAction = null
                        if (list.isEmpty()) {
                            // With no methods to choose from, the user goes straight to the
                            // payments flow.
                            navigateToPaymentMethods()
                        } else {
                            val creditOption = credit.getOrNull()
                            updateState {
                                state.copy(
                                    paymentMethods = list.toUiModels().toPersistentList(),
                                    creditState = creditOption,
                                    isLoading = false,
                                )
                            }

                            // Reports whether credit was available, based on the Optional just
                            // shown.
                            analyticsService.track(PaymentMethodViewEvent(creditOption.toCreditAvailability))
                        }
                    }
                },
            )
            .addTo(store)
    }

    fun onCreditChanged(creditChangedAction: () -> Unit) {
        // Lets the host run its callback only if a toggle succeeded during this presenter's life.
        if (creditChanged) {
            creditChangedAction()
        }
    }

    fun onAddCardClicked() = emitEvent(PaymentMethodEffect.ShowCreditInfoDialog)

    /**
     * Compares by previousSelectedId alone, so two actions for the same prior id are equal.
     */
    class AddPaymentMethodPendingAction(val previousSelectedId: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddPaymentMethodPendingAction) return false

            if (previousSelectedId != other.previousSelectedId) return false

            return true
        }

        override fun hashCode(): Int {
            return previousSelectedId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "AddPaymentMethodPendingAction(previousSelectedId=$previousSelectedId)"
        }
    }
}
