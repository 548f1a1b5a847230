/*
 * Drives the credit screen state. Each load sets LoadingState, fetches credit status and loyalty
 * level together, turns the status into an empty or wallet view, and publishes ContentState, or
 * ErrorState on failure. The source passed to initWithSource is kept for later error events and
 * for onboarding navigation. User actions either navigate directly or track an analytics event and
 * then navigate. Loyalty and benefit lookups fall back to defaults on error, so those failures
 * never reach the error state.
 */
package app.payment.credit

import analytics2.AnalyticsTracker
import app.credit.usecase.CreditOnboarding
import app.credit.usecase2.CreditStatusFetcher
import app.disposal.ignore
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.loyalty4.LoyaltyLevelSource
import app.mvi.BaseViewModel2
import app.onboarding2.TrackingEvent
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.domain.loyalty.model.LoyaltyBenefit
import com.cydaza.rider.domain.loyalty.model.LoyaltyLevel
import com.cydaza.rider.domain.payment.credit.CreditStatus
import com.cydaza.rider.presentation.payment.credit.CreditSource
import credithistory.CreditHistoryState
import creditstate.CreditViewEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle

class CreditPresenter(
    private val navigator: CreditNavigator,
    private val threadScheduler: SchedulerProvider2,
    private val getCreditStatus: CreditStatusFetcher,
    private val analyticsService: AnalyticsTracker,
    private val shouldShowCreditOnboardingUseCase: CreditOnboarding,
    private val getLoyaltyLevelUseCase: LoyaltyLevelSource,
    private val isLoyaltyBenefitEnabledUseCase: IsLoyaltyBenefitEnabled,
    private val resourcesProvider: StringProvider
) : BaseViewModel2<CreditHistoryState, CreditViewEvent>(CreditHistoryState.LoadingState) {

    /**
     * Null until initWithSource runs, so a load that fails before then sends an error event with
     * no source, and onboarding navigation falls back to CREDIT_MENU_TAP.
     */
    private var onboardingSource: CreditSource? = null

    fun initWithSource(source: CreditSource?) {
        onboardingSource = source
        // Only this first load reports the principal view event; reload passes the no-op callback.
        loadCreditAndWallet { creditStatus, creditTier ->
            sendViewScreenEvent(source, creditStatus, creditTier)
        }
    }

    fun reload() {
        loadCreditAndWallet()
    }

    fun onBack() {
        navigator.goBack()
    }

    fun showAddCodeSuccess() {
        sendEvent(CreditViewEvent.ShowMessage(resourcesProvider.getString2(R.string.add_credit_code_view_whisper_success)))
    }

    /**
     * Tracks a journey tap and opens the journey; showAddCode is reached only through
     * onNextClicked.
     */
    fun onAddCodeTapped() {
        analyticsService.track(AnalyticsEvent.JourneyTapEvent)
        navigator.showJourney()
    }

    fun onNextClicked() {
        navigator.showAddCode()
    }

    /**
     * The callback runs once both the credit status and the level arrive, before the wallet state
     * is resolved, and receives the level unwrapped to null when it is absent.
     */
    fun loadCreditAndWallet(
        onCreditAndWalletLoaded: (CreditStatus, LoyaltyLevel?) -> Unit = ::ignoreCreditLoaded
    ) {
        updateState {
            CreditHistoryState.LoadingState
        }

        val creditAndLevel = observeCreditAndLevel()
        val walletUseCase = creditAndLevel.flatMapObservable { creditAndLevelPair ->
            onCreditAndWalletLoaded.invoke(creditAndLevelPair.first, creditAndLevelPair.second.getOrNull())
            resolveWalletState(creditAndLevelPair.first)
        }

        // Errors from the credit fetch or from wallet resolution go to onLoadError; each emitted
        // pair replaces the state with ContentState.
        walletUseCase
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(onError = ::onLoadError) { result ->
                updateState {
                    CreditHistoryState.ContentState(result.first, result.second)
                }
            }
            .ignore()
    }

    fun loadLoyaltyLevel() {
        // Errors become an empty level, so the tap is still tracked and onboarding still opens
        // when the level lookup fails.
        getLoyaltyLevelUseCase
            .execute()
            .onErrorReturnItem(Optional.empty())
            .applySchedulersSingle(threadScheduler)
            .subscribe { creditResult ->
                val tier = LoyaltyTier.fromLoyaltyLevel(creditResult.getOrNull())
                analyticsService.track(AnalyticsEvent.PrincipalAddCodeTapEvent(tier))
                navigator.showOnboarding()
            }
            .ignore()
    }

    fun resolveWalletState(creditStatus: CreditStatus): Observable<Pair<CreditViewState, TransactionsViewState>> {
        val walletId = creditStatus.walletId
        // A null or blank wallet id, such as "  ", means there is no wallet, and the screen gets a
        // default CreditViewState paired with the benefit-dependent empty state.
        return if (walletId.isNullOrBlank()) {
            observeEmptyState().flatMapObservable { emptyState ->
                Observable.just(CreditViewState() to emptyState)
            }
        } else {
            observeWalletContent()
        }
    }

    fun observeWalletContent(): Observable<Pair<CreditViewState, TransactionsViewState>> {
        return Observable.empty()
    }

    fun observeCreditAndLevel(): Single<Pair<CreditStatus, Optional<LoyaltyLevel>>> {
        val credit = getCreditStatus.execute(forceRemote = true)
        val level = getLoyaltyLevelUseCase.execute().onErrorReturnItem(Optional.empty())
        // zip waits for both results. A credit failure fails the whole Single, while the level
        // side never fails because its errors become Optional.empty().
        return Single.zip(credit, level, ::pairCreditAndTier)
    }

    private fun pairCreditAndTier(
        creditStatus: CreditStatus,
        tier: Optional<LoyaltyLevel>
    ): Pair<CreditStatus, Optional<LoyaltyLevel>> {
        return creditStatus to tier
    }

    fun observeEmptyState(): Single<TransactionsEmptyViewState> {
        // A failed benefit check counts as not enabled, which gives the tier-1 text with the
        // call-to-action hidden.
        return isLoyaltyBenefitEnabledUseCase.isBenefitEnabled(LoyaltyBenefit.CREDIT)
            .onErrorReturnItem(false)
            .map(::buildEmptyState)
    }

    private fun buildEmptyState(hasTier2: Boolean): TransactionsEmptyViewState {
        return if (hasTier2) {
            TransactionsEmptyViewState(
                ctaVisible = true,
                text = resourcesProvider.getString2(R.string.credit_screen_empty_state_message_tier2_3),
            )
        } else {
            TransactionsEmptyViewState(
                ctaVisible = false,
                text = resourcesProvider.getString2(R.string.credit_screen_empty_state_message_tier1),
            )
        }
    }

    private fun onLoadError(error: Throwable) {
        updateState {
            analyticsService.track(AnalyticsEvent.PrincipalErrorViewEvent(onboardingSource))
            CreditHistoryState.ErrorState
        }
    }

    private fun sendViewScreenEvent(
        source: CreditSource?,
        creditStatus: CreditStatus,
        creditTier: LoyaltyLevel?
    ) {
        // hasSaldo is sent as the negation of isZero, so any non-zero balance reports true.
        analyticsService.track(
            AnalyticsEvent.PrincipalViewEvent(
                source,
                !creditStatus.isZero,
                LoyaltyTier.fromLoyaltyLevel(creditTier),
            )
        )
    }

    fun onCreditOnboardingClicked() {
        analyticsService.track(AnalyticsEvent.InfoTapEvent)
        // Only the service type of the onboarding result is used; on error nothing happens, so the
        // tap is tracked but no screen opens.
        shouldShowCreditOnboardingUseCase.execute()
            .map { it.serviceType }
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(onError = ::ignoreError) { result ->
                val source = (onboardingSource?.toRalroLorSource()
                    ?: TrackingEvent.CREDIT_MENU_TAP)
                navigator.openService(result, source)
            }
            .ignore()
    }

    /**
     * No-op default for the callback of loadCreditAndWallet, used by reload.
     */
    private fun ignoreCreditLoaded(status: CreditStatus, level: LoyaltyLevel?) = Unit

    /**
     * Swallows onboarding lookup errors so the screen stays as it is.
     */
    private fun ignoreError(error: Throwable) = Unit
}
