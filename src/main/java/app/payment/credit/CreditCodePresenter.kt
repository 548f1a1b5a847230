/*
 * Runs a credit history web view as an MVI view model whose state moves between Loading, Success
 * and Idle. setCreditSource starts the flow: it checks onboarding, which may open a service
 * screen, and requests the history page, turning the returned request into a WebViewState. URLs
 * the page loads come back through handleUrl, where a SUCCESS callback outcome polls credit status
 * after a delay and, when a wallet id is present, fetches the history again. Every Rx subscription
 * is added to store; failures in the history, authorization and polling chains track a
 * PrincipalErrorViewEvent and set Idle, while onboarding and callback errors are only logged.
 */
package app.payment.credit

import android.net.Uri

import app.collections.immutable.toPersistentMap
import app.credit.usecase.CreditOnboarding
import app.credit.usecase.CreditOnboarding.CreditOnboardingParams
import app.credit.usecase2.CreditHistoryFetcher
import app.credit.usecase2.CreditStatusFetcher
import app.disposal.addTo
import app.mvi.BaseViewModel
import app.onboarding2.TrackingEvent
import app.payment.credit.AnalyticsEvent.InfoTapEvent
import app.payment.credit.AnalyticsEvent.PrincipalErrorViewEvent
import app.util.TimerFactory
import io.reactivex.rxkotlin.subscribeBy
import app.util.isAppDeepLink
import analytics2.AnalyticsTracker
import com.cydaza.rider.presentation.payment.credit.CreditSource
import creditstate.CreditHistoryState
import creditstate.CreditHistoryState.Idle
import creditstate.CreditHistoryState.Loading
import creditstate.CreditHistoryState.Success
import creditstate.WebViewState
import logging3.loggerOf
import payment7.CallbackOutcome
import payment7.CallbackOutcomeSource
import payment7.WebViewRequest
import scheduling.SchedulerProvider
import scheduling.applySchedulersSingle
import britelor.FetchOnboardingsUseCase
import webauth.GetWebAuthorizationConfig
import java.util.concurrent.TimeUnit

/**
 * Starts in Loading and does no work until setCreditSource is called, so the screen shows progress
 * until then.
 */
internal class CreditCodePresenter(
    private val navigator: CreditNavigator,
    private val threadScheduler: SchedulerProvider,
    private val getRequestForCreditHistoryUseCase: CreditHistoryFetcher,
    private val getURLTypeForNewPaymentsUseCase: CallbackOutcomeSource,
    private val getCreditStatus: CreditStatusFetcher,
    private val timeMachine: TimerFactory,
    private val analyticsService: AnalyticsTracker,
    private val shouldShowCreditOnboardingUseCase: CreditOnboarding,
    private val loadServiceOnboardings: FetchOnboardingsUseCase,
    private val getWebAuthorizationConfig: GetWebAuthorizationConfig,
) : BaseViewModel<CreditHistoryState, Any>(Loading) {

    /**
     * Set only by setCreditSource; while null, the history request receives null and onboarding
     * falls back to a fixed tracking source.
     */
    private var creditSource: CreditSource? = null

    /**
     * True only when the current state is Success with the grant code flag and the URL's
     * realm_change_needs_grant_code parameter reads as true. Example: with the flag set, a URL
     * ending in realm_change_needs_grant_code=true gives true, while =false or a missing parameter
     * gives false, because takeIf turns false into null.
     */
    fun isRealmChangeGrantRequired(url: String): Boolean =
        (state as? Success)?.webViewState?.hasIAMGrantCode == true &&
                Uri.parse(url).getQueryParameter("realm_change_needs_grant_code")?.toBoolean()?.takeIf { it }?.let { true } != null

    private fun checkOnboarding() =
        checkOnboardingStatus { onboardingData ->
            loggerOf(this).debug("showOnboarding if needed:  $onboardingData")
            // Only this path honours shouldShow; onCreditMenuTap opens the service whatever the
            // flag says, and here CREDIT_DEEPLINK is used when no source is set.
            if (onboardingData.shouldShow) {
                navigator.openService(
                    onboardingData.serviceType,
                    creditSource?.run { toRalroLorSource() } ?: TrackingEvent.CREDIT_DEEPLINK
                )
            }
        }

    // Every cookie is keyed by the request host and turned into a "name=value" string
    private fun toWebAuthData(webViewRequest: WebViewRequest) =
        WebViewState(
            baseUrl = webViewRequest.url,
            cookies = webViewRequest.cookies.entries.associate { webViewRequest.host to "${it.key}=${it.value}" }.toPersistentMap(),
            headers = webViewRequest.headers.toPersistentMap(),
            hasIAMGrantCode = webViewRequest.hasIAMGrantCode
        )

    private fun checkOnboardingStatus(onSuccess: (CreditOnboardingParams) -> Unit) {
        // andThen runs the onboarding check only after the refresh completes, so a failed refresh
        // skips the check and reaches onError, which just logs.
        loadServiceOnboardings.execute()
            .andThen(shouldShowCreditOnboardingUseCase.execute())
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error checking credit onboarding status") },
                onSuccess = { onSuccess(it) }
            )
            .addTo(store)
    }

    private fun requestCreditHistory() {
        // Success replaces the state with a web view built from the returned request; failure
        // tracks the error and drops to Idle, which is also what pollCreditStatus relies on after
        // a wallet appears.
        getRequestForCreditHistoryUseCase.fetchCreditHistory(creditSource?.value)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = {
                    analyticsService.track(PrincipalErrorViewEvent(creditSource))
                    updateState { Idle }
                },
                onSuccess = { request -> updateState { Success(webViewState = toWebAuthData(request)) } }
            )
            .addTo(store)
    }

    fun onCreditMenuTap() {
        analyticsService.track(InfoTapEvent)
        // CREDIT_MENU_TAP is the tracking source when no credit source has been set.
        checkOnboardingStatus { onboardingData ->
            navigator.openService(
                onboardingData.serviceType,
                creditSource?.run { toRalroLorSource() } ?: TrackingEvent.CREDIT_MENU_TAP
            )
        }
    }

    fun setCreditSource(source: CreditSource?) {
        creditSource = source
        // The onboarding check and the history request start as separate subscriptions, so their
        // results can arrive in either order.
        checkOnboarding()
        requestCreditHistory()
    }

    fun handleUrl(url: String) {
        when {
            // App deep links go straight to the navigator; any other URL is sent to the use case
            // to be classified as a callback outcome.
            url.isAppDeepLink() -> navigator.openUrl(url)
            else -> getURLTypeForNewPaymentsUseCase.getCallbackOutcome(url)
                .applySchedulersSingle(threadScheduler)
                .subscribeBy(
                    onError = { loggerOf(this).error(it, "Error getting callback outcome") },
                    onSuccess = { outcome ->
                        when (outcome) {
                            // SUCCESS switches to Loading and polls the status, CANCEL closes the
                            // screen, and IGNORE leaves the web view as it is.
                            CallbackOutcome.SUCCESS -> pollCreditStatus()
                            CallbackOutcome.CANCEL -> navigator.goBack()
                            CallbackOutcome.IGNORE -> Unit
                        }
                    }
                )
                .addTo(store)
        }
    }

    /**
     * Headers come from the auth config as given, and each cookie is keyed by authUrl as a
     * "name=value" string. The page loads authUrl itself as its base URL.
     */
    fun authorizeUrl(authUrl: String) {
        // A failed config fetch takes the same error path as the history request: the error is
        // tracked and the state becomes Idle.
        getWebAuthorizationConfig.execute(authUrl)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = {
                    analyticsService.track(PrincipalErrorViewEvent(creditSource))
                    updateState { Idle }
                },
                onSuccess = { authConfig ->
                    updateState {
                        // This is built inline rather than through toWebAuthData, because here the
                        // base URL and cookie key are authUrl instead of the request's url and
                        // host.
                        WebViewState(
                            baseUrl = authUrl,
                            cookies = authConfig.cookies.entries.associate { authUrl to "${it.key}=${it.value}" }.toPersistentMap(),
                            headers = authConfig.headers.toPersistentMap(),
                            hasIAMGrantCode = authConfig.hasIAMGrantCode,
                        ).let { webViewState -> Success(webViewState) }
                    }
                }
            )
            .addTo(store)
    }

    private fun pollCreditStatus() {
        updateState { Loading }
        // The timer waits 3000 ms before flatMap fetches the credit status once, so the Loading
        // state set just before stays visible for at least that long.
        timeMachine.timer2(3000L, TimeUnit.MILLISECONDS)
            .flatMap { getCreditStatus.execute(true).toObservable() } // request the Credit Status
            .subscribeBy(
                onError = {
                    analyticsService.track(PrincipalErrorViewEvent(creditSource))
                    updateState { Idle }
                },
                onNext = { status ->
                    when {
                        // A non-blank wallet id counts as success and reloads the history page; a
                        // null, empty or blank id is tracked as an error and the state falls back
                        // to Idle.
                        !status.walletId.isNullOrBlank() -> requestCreditHistory()
                        else -> {
                            analyticsService.track(PrincipalErrorViewEvent(creditSource))
                            updateState { Idle }
                        }
                    }
                }
            )
            .addTo(store)
    }
}
