/*
 * Runs the splash screen. It loads an optional splash ad, shows either the ad or a loading mode,
 * and then initializes the app, with a user session when one exists and without one otherwise. It
 * routes the deep link once initialization is done. loadAd sets hasAd before it calls
 * initializeSession, and both initialization paths use that flag to choose the minimum splash
 * delay. Every subscription except impression tracking goes into one DisposeBag, which is disposed
 * when the presenter is destroyed. All failures go through handleError, which picks a recovery by
 * InitializationException subtype.
 */
package com.cydaza.rider.presentation.splash

import rider.ads.tracking.AdvertisementDataSource
import rider.ads.tracking.ImpressionTracker
import analytics2.AnalyticsTracker
import android.app.Activity
import app.applink.AppLinkState
import com.cydaza.rider.data.extension.isNotFound
import com.cydaza.rider.domain.ads.AdvertisementConfiguration
import com.cydaza.rider.domain.ads.SplashAdWrapper
import app.applink2.AdjustLinkType
import app.applink2.AppLinkRouter
import app.applink2.DeeplinkEvent
import app.disposal.DisposeBag
import disposal.addTo
import disposal.ignore
import app.util.formattedLineCause as topFrameLocation
import app.splash.AppInitializationCoordinator
import app.splash.GetInitializationSessionUseCase
import app.splash.InitializationException
import app.splash.SplashInitializer
import app.injector2.UserComponent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import logging.loggerOf
import app.presentation.navigation.Navigator2
import app.presentation.base.BasePresenter2
import app.rxutil.takeFirstAsCompletable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import scheduling.applySchedulersObservable
import account.UserProfileGateway
import splash.SplashView
import app.ads.AdDelay
import app.chatroom.ConfigureUserSessionUseCase

@Suppress("ktlint")
class SplashPresenter(
    private val navigator: Navigator2,
    private val appRouter: AppLinkRouter,
    private val analyticsService: AnalyticsTracker,
    private val initializeAppWithoutUser: SplashInitializer,
    private val initializeAppWithUser: AppInitializationCoordinator,
    private val initializeUserSession: ConfigureUserSessionUseCase,
    private val getSplashDelayUseCase: AdDelay,
    private val getInitializationSessionUseCase: GetInitializationSessionUseCase,
    private val getSessionsUseCase: UserProfileGateway,
    private val postAdvertisementImpression: ImpressionTracker,
    private val getAdsUseCase: AdvertisementDataSource,
    private val threadScheduler: SchedulerProvider2,
) : BasePresenter2<SplashView>() {
    /**
     * Holds the ad-loading subscription and both initialization subscriptions, so disposing it in
     * onDestroyPresenter stops callbacks that would reach the view or the router.
     */
    private val splashDisposables = DisposeBag()
    /**
     * Starts false and is set from the ad state before initialization begins, so delayFor(hasAd)
     * can use a different minimum splash time when an ad is shown.
     */
    private var hasAd: Boolean = false

    override fun onViewAttached() {
        super.onViewAttached()

        loadAd()
    }

    override fun onDestroyPresenter() {
        super.onDestroyPresenter()

        splashDisposables.dispose()
    }

    private fun loadAd() {
        // A failing ad source becomes an empty wrapper, so ad errors fall back to loading mode
        // instead of blocking initialization. The block runs on every emission, and each run calls
        // initializeSession again.
        getAdsUseCase.getAdvertisementState()
            .applySchedulersObservable(threadScheduler)
            .onErrorReturnItem(SplashAdWrapper(null))
            .subscribe { adResponse ->
                // Shows the ad when one is configured, otherwise the loading screen, then starts the initialization
                val ad = adResponse.splashAd
                val mode = if (ad == null) {
                    SplashMode.LoadingMode
                } else {
                    SplashMode.AdvertisementsMode(
                        ad.imageUrl,
                        ad.footerText
                    )
                }

                hasAd = mode is SplashMode.AdvertisementsMode
                ad?.let {
                    subscribeAdImpression(it)
                }

                view?.showSplashMode(mode)

                // The ad may be null here, and the deep link string is null when the view gives no
                // URI.
                analyticsService.track(SplashEvent.SplashAdEvent(ad, buildNavigationParams().uri?.toString()))
                initializeSession()
            }.addTo(splashDisposables)
    }

    private fun subscribeAdImpression(ad: AdvertisementConfiguration.SplashAd) {
        // Impression errors are dropped so ad tracking never affects the splash flow. This
        // subscription is not added to splashDisposables.
        postAdvertisementImpression.trackImpression(ad.campaign.id, ad.key, ad.id)
            .onErrorComplete()
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()
    }

    /**
     * Only request code 1 is handled. A cancelled result ends the splash through the view, any
     * other result code re-runs initialization, and other request codes are ignored.
     */
    fun handleRequestResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_CANCELED) {
                view?.onSplashFinished()
            } else {
                initializeSession()
            }
        }
    }

    fun onRetryClicked() {
        initializeSession()
    }

    /**
     * If the use case emits a value, a stored session exists and the user path runs. If it
     * completes empty or fails, the app initializes without a user.
     */
    private fun initializeSession() {
        getInitializationSessionUseCase()
            .subscribeBy(
                onError = { initWithoutUser() },
                onComplete = ::initWithoutUser,
                onSuccess = { initializeWithUser() },
            )
            .addTo(splashDisposables)
    }

    private fun initializeWithUser() {
        val userInit = initializeAppWithUser.createInitTask()
        // An empty session stream becomes an error, and the first session must configure into
        // exactly one UserComponent. A not-found failure becomes WrappedCauseException, which
        // leads to the logout branch of handleError. Any other failure becomes
        // DefaultCauseException.
        val sessionInit = getSessionsUseCase.observeSession
            .switchIfEmpty(Maybe.error(IllegalStateException("Empty current session")))
            .flatMapSingle {
                initializeUserSession.configureUserSession(it, true).singleOrError()
            }
            .onErrorResumeNext { error: Throwable ->
                when {
                    error.isNotFound() -> Single.error<UserComponent>(InitializationException.WrappedCauseException(error))
                    else -> Single.error<UserComponent>(InitializationException.DefaultCauseException(error))
                }
            }

        // wraps any error that is not already an InitializationException
        val initResultObservable = userInit.andThen(sessionInit)
            .onErrorResumeNext { error: Throwable ->
                when (error) {
                    is InitializationException -> Single.error<UserComponent>(error)
                    else -> Single.error<UserComponent>(InitializationException.ChainedCauseException(error))
                }
            }

        // keeps the splash visible at least for the configured delay
        val remainingWaitingTimeObservable: Single<Long> = getSplashDelayUseCase.delayFor(hasAd).singleOrError()
        // zip emits only when both the delay and initialization have succeeded. If initialization
        // finishes before the delay emits, navigation waits for the delay. If either source fails,
        // the error goes to handleError.
        Single.zip(remainingWaitingTimeObservable, initResultObservable) { _: Long, initResult: UserComponent -> initResult }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    trackAppLaunch()
                    appRouter.handleAppLinkState(buildNavigationParams())
                },
            )
            .addTo(splashDisposables)
    }

    /**
     * Logs the failure first, then recovers according to the InitializationException subtype.
     */
    private fun handleError(throwable: Throwable) {
        logInitError(throwable)

        when (val initializationException = throwable as? InitializationException) {
            // Errors of any other type are only logged, so the splash stays on screen and no
            // navigation happens.
            null -> Unit // Not an initialization error, nothing else to do.
            is InitializationException.ErrorCodeException -> navigator.showPlayServicesError(initializationException.errorCode)
            is InitializationException.DefaultCauseException,
            is InitializationException.ChainedCauseException -> {
                // Default and chained failures still let the app continue. They route the deep
                // link the same way as the no-user path.
                trackAppLaunch()
                appRouter.routeAppLinkState(buildNavigationParams())
            }

            is InitializationException.WrappedCauseException -> {
                // This branch comes from a not-found error during session configuration. It logs
                // the error and then passes the link to handleAppLinkState, the same call the
                // success path makes, but without tracking the launch.
                loggerOf(this).error(throwable, "[INIT RESULT] User being auto-logged out due to 401 on /user call.")
                appRouter.handleAppLinkState(buildNavigationParams())
            }
        }
    }

    private fun logInitError(throwable: Throwable) {
        // Error code failures are shown to the user instead of being logged
        if (throwable is InitializationException.ErrorCodeException) return

        loggerOf(this).error(
            throwable,
            "[INIT] Initialization failed with error '${throwable.javaClass.name}': ${throwable.message} \n" +
                "at${throwable.topFrameLocation()}",
        )
    }

    /**
     * Runs the no-user initialization and the minimum delay at the same time. The merged
     * Completable finishes when both finish, and the delay counts as done at its first emission.
     * Any error from either goes to handleError.
     */
    private fun initWithoutUser() {
        Completable.mergeArray(
            initializeAppWithoutUser.createInitializationTask(),
            getSplashDelayUseCase.delayFor(hasAd).takeFirstAsCompletable(),
        ).subscribeBy(
            onError = ::handleError,
            onComplete = ::navigateWithoutUser,
        )
            .addTo(splashDisposables)
    }

    private fun navigateWithoutUser() {
        trackAppLaunch()
        appRouter.routeAppLinkState(buildNavigationParams())
    }

    /**
     * Tracks the launch only when the view supplies a deep link URI. It is called on success, on
     * default or chained failures, and on the no-user path.
     */
    fun trackAppLaunch() {
        buildNavigationParams().uri?.let { uri ->
            analyticsService.track(
                DeeplinkEvent.OpenDeeplinkEvent(uri.toString(), AdjustLinkType.fromUri(uri)),
            )
        }
    }

    /**
     * Reads the URI from the view on each call, so the URI is null whenever the view is detached.
     */
    fun buildNavigationParams(): AppLinkState {
        return AppLinkState(uri = view?.getDeepLinkUri())
    }
}
