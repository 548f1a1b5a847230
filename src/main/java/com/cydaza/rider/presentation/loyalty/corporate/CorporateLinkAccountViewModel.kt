/*
 * Drives the corporate account linking screen: each action runs a use case on the scheduler
 * provider and maps the fetched linking to a CorporateLinkAccountViewState. The result either
 * replaces the whole state through setState or patches a few fields through updateState, and
 * one-off outcomes go out through emitEvent. initialize loads the details and subscribes to
 * linked-account push notifications, so a change made elsewhere refreshes the screen. Link and
 * unlink run their command first and then refetch the details with true, so the screen shows the
 * state after the change; analytics events are tracked around each user action and outcome.
 */
package com.cydaza.rider.presentation.loyalty.corporate

import analytics2.AnalyticsTracker
import app.disposal.DisposeBag
import disposal.addTo
import logging.loggerOf
import loyalty5.EmailLookup
import loyalty5.GetCorporateLinkAccountUseCase
import loyalty5.PrimaryFetch
import loyalty5.SecondaryFetch
import app.mvi.BaseViewModel2
import loyaltynavigation.LoyaltyNavigator
import app.notification4.NotificationSource
import notification.corporate.CorporateLinkedAccountPushNotification as CorporateLinkedAccountPush
import io.reactivex.rxkotlin.subscribeBy
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle
import scheduling.observeOnBackgroundObservable
import app.authenticator2.UserStateProvider
import app.analytics.loyalty.LoyaltyAnalyticsEvent

/**
 * Push refreshes are held in disposables and disposed in onCleared; one-shot requests go into the
 * base class store.
 */
class CorporateLinkAccountViewModel(
    private val threadScheduler: SchedulerProvider2,
    private val resendValidateAccountUseCase: PrimaryFetch,
    private val linkCorporateAccountUseCase: EmailLookup,
    private val unlinkCorporateAccountUseCase: SecondaryFetch,
    private val getCorporateLinkAccountUseCase: GetCorporateLinkAccountUseCase,
    private val getTermsLinksUseCase: UserStateProvider,
    private val navigator: LoyaltyNavigator,
    private val notificationUpdateSubscriber: NotificationSource,
    private val analyticsService: AnalyticsTracker
) : BaseViewModel2<CorporateLinkAccountViewState, CorporateLinkAccountEvent>(
    CorporateLinkAccountViewState()
) {
    // Holds the push notification subscription; disposed in onCleared
    private val disposables = DisposeBag()

    /**
     * Guards against a second push subscription; the push stream's error handler resets it,
     * because an error ends that subscription and the next initialize must be able to start a new
     * one.
     */
    private var isObservingRefresh = false

    /**
     * Every CorporateLinkedAccountPush triggers a fetch with true; flatMapSingle means one failing
     * fetch terminates the whole stream. Calling this directly skips the guard in initialize and
     * adds another subscription.
     */
    fun observeRefreshEvents() {
        notificationUpdateSubscriber
            .observe(CorporateLinkedAccountPush::class.java)
            .observeOnBackgroundObservable(threadScheduler)
            .flatMapSingle { getCorporateLinkAccountUseCase(true) }
            .map { linking -> linking.toViewState() }
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    loggerOf(this).error(
                        error,
                        "error updating corporate link account from notification"
                    )
                    analyticsService.track(LoyaltyAnalyticsEvent.LinkAccountError)
                    isObservingRefresh = false
                },
                onNext = { newState ->
                    loggerOf(this).debug("linking corporate account update from notification received")
                    emitEvent(CorporateLinkAccountEvent.LinkSuccess)
                    setState(newState)
                }
            )
            .addTo(disposables)
    }

    /**
     * Each call reloads the details; the push subscription is added only while none is active.
     */
    fun initialize() {
        // Runs on every call, so returning to the screen always refetches, even when the push
        // subscription already exists.
        loadLinkAccountDetails()
        if (!isObservingRefresh) {
            isObservingRefresh = true
            observeRefreshEvents()
        }
    }

    fun onEmailChanged(email: String) {
        // isBlank treats whitespace as empty, so "  " keeps the link button disabled while "a@b"
        // enables it.
        updateState { it.copy(email = email, enableLinkButton = !email.isBlank()) }
    }

    fun linkCorporateAccount() {
        analyticsService.track(LoyaltyAnalyticsEvent.LinkAccountTap)
        // A null email becomes an empty string; the refetch runs only after findByEmail completes,
        // and an error in either step reaches onError.
        linkCorporateAccountUseCase.findByEmail(currentState.email.orEmpty())
            .andThen(getCorporateLinkAccountUseCase(true))
            .map { details -> details.toViewState() }
            .doOnSubscribe {
                // Set when the request is subscribed; on success setState replaces the whole
                // state, so linkingStatus falls back to its default NONE, while on error only
                // linkingStatus changes to ERROR.
                updateState { it.copy(linkingStatus = CorporateLinkAccountViewState.LinkingStatus.LOADING) }
            }
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    loggerOf(this).error(error, "Error linking corporate account")
                    updateState { it.copy(linkingStatus = CorporateLinkAccountViewState.LinkingStatus.ERROR) }
                    analyticsService.track(LoyaltyAnalyticsEvent.LinkAccountError)
                },
                onSuccess = { newState ->
                    analyticsService.track(LoyaltyAnalyticsEvent.LinkAccountSuccess)
                    setState(newState)
                    loggerOf(this).debug("success linking corporate account")
                }
            )
            .addTo(store)
    }

    fun openFirstTermsLink() {
        // Fetches the links on each tap and opens the privacy policy page; a failure is only
        // logged.
        getTermsLinksUseCase.execute().subscribe({ termsOfContractLinks ->
            navigator.goToPage(termsOfContractLinks.privacyPolicy)
        }, { error ->
            loggerOf(this).error(error, "Error fetching terms links")
        }).addTo(store)
    }

    fun openSecondTermsLink() {
        // Same flow as the first link but opens the terms and conditions page.
        getTermsLinksUseCase.execute().subscribe({ termsOfContractLinks ->
            navigator.goToPage(termsOfContractLinks.termsAndConditions)
        }, { error ->
            loggerOf(this).error(error, "Error fetching terms links")
        }).addTo(store)
    }

    fun retryLoadDetails() {
        loadLinkAccountDetails()
    }

    fun resendValidationEmail() {
        analyticsService.track(LoyaltyAnalyticsEvent.LinkAccountResendEmailTap)
        // The outcome is reported only through events; the view state is left unchanged.
        resendValidateAccountUseCase.execute()
            .applySchedulersCompletable(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    loggerOf(this).error(error, "Error resending email")
                    emitEvent(CorporateLinkAccountEvent.ErrorSendingEmail)
                    analyticsService.track(LoyaltyAnalyticsEvent.LinkAccountErrorResendEmail)
                },
                onComplete = { emitEvent(CorporateLinkAccountEvent.ResendEmailSuccess) }
            )
            .addTo(store)
    }

    fun onUnlinkClicked() {
        analyticsService.track(LoyaltyAnalyticsEvent.UnlinkAccountTap)
        // Only shows the confirmation; the unlink request waits for onUnlinkConfirmed(true).
        updateState { it.copy(showUnlinkConfirmation = true) }
        analyticsService.track(LoyaltyAnalyticsEvent.UnLinkAccountConfirmView)
    }

    fun onUnlinkConfirmed(confirmed: Boolean) {
        if (confirmed) {
            analyticsService.track(LoyaltyAnalyticsEvent.UnLinkAccountConfirmTap)
            unlinkCorporateAccountUseCase.execute()
                .andThen(getCorporateLinkAccountUseCase(true))
                .map { details -> details.toViewState() }
                .doOnSubscribe {
                    // Hides the dialog and marks unlinking in one update; success replaces the
                    // whole state, which clears isUnlinkingAccount through its default, while
                    // onError clears it explicitly.
                    updateState { it.copy(isUnlinkingAccount = true, showUnlinkConfirmation = false) }
                }
                .applySchedulersSingle(threadScheduler)
                .subscribeBy(
                    onError = { error ->
                        loggerOf(this).error(error, "Error unlinking corporate account")
                        updateState { it.copy(isUnlinkingAccount = false) }
                        emitEvent(CorporateLinkAccountEvent.ErrorUnLinkingAccount)
                        analyticsService.track(LoyaltyAnalyticsEvent.UnLinkAccountError)
                    },
                    onSuccess = { newState ->
                        loggerOf(this).debug("success unlinking corporate account")
                        setState(newState)
                        emitEvent(CorporateLinkAccountEvent.UnLinkSuccess)
                        analyticsService.track(LoyaltyAnalyticsEvent.UnLinkAccountSuccess)
                    }
                )
                .addTo(store)
        } else {
            analyticsService.track(LoyaltyAnalyticsEvent.UnLinkAccountBackTap)
            // Declining only hides the dialog and sends no request.
            updateState { it.copy(showUnlinkConfirmation = false) }
        }
    }

    fun loadLinkAccountDetails() {
        // Called without the argument that link, unlink and push refreshes pass as true.
        getCorporateLinkAccountUseCase()
            .doOnSubscribe {
                // Shows the loading content while the request is in flight.
                updateState { it.copy(contentType = CorporateLinkAccountViewState.ContentType.LOADING) }
            }
            .map { linking -> linking.toViewState() }
            .doOnSuccess { viewState ->
                if (viewState.linkedAccount) {
                    // Which view event is tracked depends on the mapped state: a linked account
                    // counts as LinkedAccountView and any other status as LinkAccountView.
                    analyticsService.track(LoyaltyAnalyticsEvent.LinkedAccountView)
                } else {
                    analyticsService.track(LoyaltyAnalyticsEvent.LinkAccountView)
                }
            }
            .doOnError { analyticsService.track(LoyaltyAnalyticsEvent.LinkAccountError) }
            // A failed fetch is shown as the error content
            .onErrorReturn {
                // The fallback is a fresh default state, so email and the status flags are cleared
                // along with the content switching to ERROR; because of this, the onError handler
                // below does not receive errors from the fetch itself.
                CorporateLinkAccountViewState(contentType = CorporateLinkAccountViewState.ContentType.ERROR)
            }
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { error ->
                    loggerOf(this).error(error, "Error fetching loyalty details")
                },
                onSuccess = { setState(it) }
            )
            .addTo(store)
    }

    override fun onCleared() {
        // The base class clears its one-shot store first, then the push subscription held here is
        // disposed.
        super.onCleared()
        disposables.dispose()
    }

}
