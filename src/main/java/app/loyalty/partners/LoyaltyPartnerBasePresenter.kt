/*
 * Drives a loyalty partner detail screen as a state machine over PartnerState, moving from Loading
 * to Content or Error and emitting one-off PartnerEvent values for claim results, errors and
 * clipboard copies. Subclasses supply the details through fetchPartnerDetail. The slug read
 * through currentPartnerSlug is set by setPartnerSlug, which then starts the load. Loaded details
 * are mapped to UI form. When a unique code is on cooldown, a one-second timer writes the
 * remaining seconds back into the Content state. Discount redemption, unique-code claims and the
 * countdown run through the scheduler provider, and every subscription is added to the shared
 * store.
 */
package app.loyalty.partners

import io.reactivex.disposables.Disposable as c_2
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerDetail
import com.cydaza.rider.domain.loyalty.model.LoyaltyPartnerUniqueCode
import discounts.DiscountCodeSource
import disposal.addTo
import java.util.concurrent.TimeUnit
import logging3.loggerOf
import app.analytics.loyalty.LoyaltyNavigator
import app.loyalty4.PartnerUniqueCodeRepository
import app.mvi.BaseViewModel2
import app.presentation.navigation.UrlNavigator
import io.reactivex.rxkotlin.subscribeBy as d
import io.reactivex.rxkotlin.subscribeBy as h
import io.reactivex.rxkotlin.subscribeBy as l
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import loyalty.partner.ui.PartnerEvent
import loyalty.partner.ui.PartnerState
import loyalty.partner.ui.PartnerType
import loyalty.partner.ui.TermsType
import loyalty.partner.ui.UniqueCodeInfo
import loyalty.partner.ui.toPartnerDetailUi
import loyalty.partner.ui.toUniqueCodeInfo
import app.util.TimerFactory
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

abstract class LoyaltyPartnerBasePresenter(
    initialState: PartnerState,
    private val loyaltyNavigator: LoyaltyNavigator,
    private val webNavigator: UrlNavigator,
    private val threadScheduler: SchedulerProvider2,
    private val claimDiscount: DiscountCodeSource,
    private val timeMachine: TimerFactory,
    private val claimUniquePartnerCode: PartnerUniqueCodeRepository
) :
    BaseViewModel2<PartnerState, PartnerEvent>(initialState) {

    /**
     * Holds the running cooldown countdown subscription. It is lateinit because no countdown
     * exists until a cooldown is seen, so every dispose first checks isInitialized.
     */
    private lateinit var timerDisposable: c_2
    /**
     * Set only by setPartnerSlug and exposed read-only to subclasses through currentPartnerSlug.
     */
    private var partnerSlug = ""

    protected val currentPartnerSlug: String get() = partnerSlug

    /**
     * Supplies the raw details that loadPartnerDetails maps to UI state; the subclass in this
     * package reads currentPartnerSlug here.
     */
    abstract fun fetchPartnerDetail(): a0_2<LoyaltyPartnerDetail>

    private fun handleDiscountClaim(currentState: PartnerState.Content) {
        currentState.partnerDetails.apply {
            // All three conditions must hold: a DISCOUNT partner, an action whose enabled flag is
            // true (a null action counts as disabled) and non-null data. Anything else drops the
            // screen to Error.
            if (type != PartnerType.DISCOUNT || action?.enabled != true || data == null) {
                loggerOf(this@LoyaltyPartnerBasePresenter).warn("claimDiscount: invalid partner details")
                setState(PartnerState.Error)
                return
            }
            // Marks only the action as loading so it can show progress; the reload that
            // runClaimAction triggers afterwards replaces this state and clears the flag.
            setState(currentState.copy(partnerDetails = copy(action = action.copy(loading = true))))
            runClaimAction(
                action = { claimDiscount.redeem(data) }, onComplete = { emitEvent(PartnerEvent.DiscountClaimSuccess) }
            )
        }
    }

    fun loadPartnerDetails() {
        setState(PartnerState.Loading)
        // Stops a countdown from the previous load so its ticks cannot write stale seconds into
        // the new state.
        if (this::timerDisposable.isInitialized) {
            timerDisposable.dispose()
        }
        fetchPartnerDetail()
            .applySchedulersSingle(threadScheduler)
            .h({
                loggerOf(this).error(it, "fetchPartnerDetails: error")
                setState(PartnerState.Error)
            }) { partnerDetails ->
                setState(PartnerState.Content(partnerDetails.toPartnerDetailUi(), showTerms = false))
                startClaimTimerIfNeeded(partnerDetails.uniquePartnerCode)
            }
            .addTo(store)
    }

    open fun setPartnerSlug(partnerSlug: String) {
        // Must be stored before loading, since fetchPartnerDetail reads it through
        // currentPartnerSlug.
        this.partnerSlug = partnerSlug
        loadPartnerDetails()
    }

    private fun handleActionClicked() {
        when (val state = state) {
            is PartnerState.Content -> {
                // Discount partners redeem in place. Every other type needs an action link to
                // open, and a missing action or link is treated as an error.
                if (state.partnerDetails.type == PartnerType.DISCOUNT) {
                    handleDiscountClaim(state)
                } else {
                    state.partnerDetails.action?.link?.let {
                        openLink(it)
                    } ?: run {
                        loggerOf(this).warn("handleActionClicked: invalid partner details")
                        setState(PartnerState.Error)
                    }
                }
            }

            else -> {
                // Clicks outside Content, for example while Loading, are treated as inconsistent
                // and move the screen to Error.
                setState(PartnerState.Error)
            }
        }
    }

    protected open fun openLink(link: String) {
        loyaltyNavigator.openUri(link)
    }

    open fun onActionClicked() {
        handleActionClicked()
    }

    open fun onClaimClicked() {
        val currentState = state as? PartnerState.Content
        val uniqueCodeInfo = currentState?.partnerDetails?.uniqueCodeInfo
        if (currentState != null && uniqueCodeInfo != null) {
            // Only ClaimLabel starts a claim, so taps while the state shows ClaimInProgress or a
            // cooldown do nothing.
            if (uniqueCodeInfo.availability is UniqueCodeInfo.UniqueCodeAvailability.ClaimLabel) {
                setState(
                    currentState.copy(
                        partnerDetails = currentState.partnerDetails.copy(
                            uniqueCodeInfo = uniqueCodeInfo.copy(
                                availability = UniqueCodeInfo.UniqueCodeAvailability.ClaimInProgress
                            )
                        )
                    )
                )
                claimUniquePartnerCode
                    .fetchPartnerUniqueCode(currentPartnerSlug)
                    .applySchedulersSingle(threadScheduler)
                    .h({
                        emitEvent(PartnerEvent.UniqueCodeClaimError)
                        loggerOf(this).error(it, "claimUniquePartnerCode: error")
                        // Reloading restores availability from the source, replacing the
                        // ClaimInProgress state set above.
                        loadPartnerDetails()
                    }) { uniqueCode ->
                        emitEvent(PartnerEvent.UniqueCodeClaimSuccess)
                        handleUniqueCode(uniqueCode)
                    }
                    .addTo(store)
            }
        }
    }

    open fun onCodeClicked() {
        val currentState = state as? PartnerState.Content
        if (currentState != null) {
            // A claimed unique code takes precedence over the partner's static code
            val content = currentState.partnerDetails.uniqueCodeInfo?.content
            val code = if (content is UniqueCodeInfo.UniqueCodeContent.Code) {
                content.code
            } else {
                // Without a claimed code, falls back to the partner data; if both are null no
                // event is sent.
                currentState.partnerDetails.data
            }
            if (code != null) {
                emitEvent(PartnerEvent.CopyCodeToClipboard(code))
            }
        }
    }

    fun onDismissTerms() {
        val currentState = state

        if (currentState is PartnerState.Content) {
            setState(
                currentState.copy(
                    showTerms = false
                )
            )
        } else {
            loggerOf(this).warn("onDismissTermsClicked: inconsistent states, not in content state")
            setState(PartnerState.Error)
        }
    }

    fun onRetry() {
        loadPartnerDetails()
    }

    fun onTermsClicked() {
        val currentState = state
        if (currentState is PartnerState.Content) {
            val terms = currentState.partnerDetails.termsOfService

            // TEXT terms are shown on the screen itself through showTerms. LINK terms open
            // terms.data as a URL and leave the state unchanged.
            when (terms.type) {
                TermsType.TEXT -> {
                    setState(
                        currentState.copy(
                            showTerms = true
                        )
                    )
                }

                TermsType.LINK -> {
                    webNavigator.openUrl(url = terms.data)
                }
            }
        } else {
            // Terms can only be read from Content, so any other state moves to Error.
            loggerOf(this).warn("handleToSClick: no terms found")
            setState(PartnerState.Error)
        }
    }

    /**
     * Shared runner for claim Completables: an error emits GenericError and a completion calls
     * onComplete. In either case, doFinally reloads the details after that terminal callback, or
     * on disposal, so the screen reflects the source after a redemption attempt.
     */
    private fun runClaimAction(
        action: () -> b_2,
        onComplete: () -> Unit
    ) {
        action()
            .applySchedulersCompletable(threadScheduler)
            .doFinally { loadPartnerDetails() }
            .d(
                {
                    emitEvent(PartnerEvent.GenericError)
                    loggerOf(this).error(it, "claimDiscount: error")
                },
                {
                    onComplete()
                }
            ).addTo(store)
    }

    private fun startClaimTimerIfNeeded(
        uniquePartnerCode: LoyaltyPartnerUniqueCode?
    ) {
        // A missing code, claim action or seconds value starts no countdown, and neither does a
        // value of zero or less.
        uniquePartnerCode?.claimAction?.nextClaimInSeconds?.let { nextClaimInSeconds ->
            if (nextClaimInSeconds > 0) {
                // Replaces any earlier countdown so two timers do not tick against the same state.
                if (this::timerDisposable.isInitialized) {
                    timerDisposable.dispose()
                }
                // Ticks once per second so the remaining cooldown can be shown
                timerDisposable = timeMachine.intervalRange2(
                    start = 1,
                    count = nextClaimInSeconds.toLong(),
                    initialDelay = 1,
                    period = 1,
                    timeUnit = TimeUnit.SECONDS
                )
                    .applySchedulersObservable(threadScheduler)
                    .l(
                        onError = { loggerOf(this).error(it, "startClaimTimerIfNeeded: error") },
                        onNext = {
                            updateClaimTimer(uniquePartnerCode, nextClaimInSeconds - it)
                        }
                    )
                    .addTo(store)
            }
        }
    }

    private fun updateClaimTimer(originalData: LoyaltyPartnerUniqueCode, newTimer: Long) {
        val state = state as? PartnerState.Content
        // Ticks apply only while availability is ClaimCooldown. Once a claim or reload changes
        // availability, ticks are logged and ignored.
        val uniqueCodeInfo =
            (state?.partnerDetails?.uniqueCodeInfo?.availability as? UniqueCodeInfo.UniqueCodeAvailability.ClaimCooldown)
        if (state != null && uniqueCodeInfo != null) {
            // Rebuilds from the data the timer started with, changing only the remaining seconds,
            // so toUniqueCodeInfo derives the availability afresh on each tick.
            val newUniquePost = originalData.copy(
                claimAction = originalData.claimAction?.copy(nextClaimInSeconds = newTimer.toInt())
            )
            setState(
                state.copy(
                    partnerDetails = state.partnerDetails.copy(uniqueCodeInfo = newUniquePost.toUniqueCodeInfo())
                )
            )
        } else {
            loggerOf(this).warn("updateClaimTimer: inconsistent states, not in content state")
        }
    }

    private fun handleUniqueCode(uniqueCodeData: LoyaltyPartnerUniqueCode) {
        val currentState = state
        if (currentState is PartnerState.Content) {
            // Swaps the claimed code's info into the Content captured above.
            updateState {
                currentState.copy(
                    partnerDetails = currentState.partnerDetails.copy(
                        uniqueCodeInfo = uniqueCodeData.toUniqueCodeInfo()
                    )
                )
            }
            // A fresh claim can carry its own cooldown, which starts a new countdown here.
            startClaimTimerIfNeeded(uniqueCodeData)
        } else {
            loggerOf(this).warn("Wrong state when handling unique code")
            setState(PartnerState.Error)
        }
    }
}
