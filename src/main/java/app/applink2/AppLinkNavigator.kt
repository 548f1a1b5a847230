/*
 * Turns an incoming link into navigation. handleUri and routeAppLinkState first try to set up the
 * signed-in session, while handleAppLinkState and routeInternally use whatever user graph already
 * exists. All four then reach dispatchAppLink, which records the link with the reattribution
 * tracker, asks the parsers for a destination and routes it. When a per-user component is present,
 * it decides where view state is saved and whether login-gated links can open. Any failure while
 * resolving or routing falls back to the home journey screen when a user component exists, and to
 * the authenticator otherwise.
 */
package app.applink2

import account.UserProfileGateway
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.applink.AppLinkState
import app.applink.AppLinkStore
import app.chatroom.ConfigureUserSessionUseCase
import app.deeplink.UriResolver
import app.disposal.ignore
import app.help2.Destination
import app.help2.DestinationUrlBuilder
import app.injector2.UserComponent
import app.journey.focus.DravaTecParams
import app.journey.routing.CreateJourneyViewState
import app.presentation.navigation.Navigator2
import io.reactivex.rxkotlin.subscribeBy
import app.web.WebViewState
import applink.AppLinkDestination
import applink.AppLinkViewState
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.domain.log.LogTracking
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import deeplink.DeeplinkHandler
import logging3.loggerOf
import viewstate.ViewStateWriter

/**
 * incomingLinkParsers is tried in list order, so an earlier resolver wins any link that two of
 * them accept.
 */
class AppLinkNavigator(
    private val incomingLinkParsers: List<UriResolver>,
    private val context: Context,
    private val navigator: Navigator2,
    private val getSessions: UserProfileGateway,
    private val initializeUserSession: ConfigureUserSessionUseCase,
    private val publicViewStateSaver: ViewStateWriter,
    private val appLinkStateSaver: AppLinkStore,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val reattributionsTracker: DeeplinkHandler,
) : AppLinkRouter, routing.AppRouter {

    /**
     * Goes through session setup, so a link that arrives while a session is stored resolves with
     * that user's component.
     */
    override fun handleUri(uri: Uri) {
        routeAppLinkState(AppLinkState(uri))
    }

    /**
     * Listeners see the state before dispatch. If getOrCreateCurrentUserGraph returns null, no
     * listener runs and login-gated links go to the authenticator.
     */
    override fun handleAppLinkState(appLinkState: AppLinkState) {
        val perUserComponent = (context as RiderApplication).getOrCreateCurrentUserGraph()
        perUserComponent?.appLinkListeners?.forEach { listener -> listener.onAppLinkState(appLinkState) }
        dispatchAppLink(appLinkState, false, perUserComponent)
    }

    /**
     * Unlike handleAppLinkState, this notifies no listeners and passes keepBackStack on; the
     * router defaults that flag to true.
     */
    override fun routeInternally(uri: Uri, keepBackStack: Boolean) {
        val perUserComponent = (context as RiderApplication).getOrCreateCurrentUserGraph()
        dispatchAppLink(AppLinkState(uri), keepBackStack, perUserComponent)
    }

    /**
     * A session failure, including having no stored session, still dispatches the link, only
     * without a user component.
     */
    override fun routeAppLinkState(appLinkState: AppLinkState) {
        initializeSession(
            onInitialized = { userComponent -> dispatchAppLink(appLinkState, false, userComponent) },
            onError = { dispatchAppLink(appLinkState, false) }
        )
    }

    private fun dispatchAppLink(
        appLinkState: AppLinkState,
        keepBackStack: Boolean = false,
        userComponent: UserComponent? = null
    ) {
        // A state without a URI goes straight to the fallback screen.
        appLinkState.uri?.let { uri ->
            try {
                // Tracking runs before resolution, so it also happens for links that later fail to
                // resolve.
                reattributionsTracker.handle(uri)
                resolveAndRoute(appLinkState, userComponent, keepBackStack)
            } catch (error: Throwable) {
                loggerOf(this).log(
                    LogTracking.DeepLinkParseError(),
                    "Error parsing [${appLinkState.uri}] deeplink"
                )
                if (userComponent != null) openHome() else openAuthenticator(appLinkState)
            }
        } ?: if (userComponent != null) openHome() else openAuthenticator(appLinkState)
    }

    private fun resolveAndRoute(
        appLinkState: AppLinkState,
        perUserComponent: UserComponent?,
        keepBackStack: Boolean
    ) {
        // dispatchAppLink only calls this from inside its non-null URI branch.
        val uri: Uri = appLinkState.uri!!
        // The first parser whose canHandle accepts the URI resolves it. A null result, whether
        // because no parser matched or because resolve returned null, ends in the exception below.
        val destination: AppLinkViewState? =
            incomingLinkParsers.firstOrNull { it.canHandle(uri) }?.resolve(uri)

        when (destination) {
            is AppLinkViewState.ExternalLinkDestinationViewState -> openWebUrl(destination.uri, keepBackStack)
            is AppLinkViewState.OpenDialerDestinationViewState -> openDialer(destination.number, keepBackStack)
            is AppLinkViewState.AppLinkDestinationViewState ->
                if (perUserComponent == null && destination.loginNeeded) {
                    openAuthenticator(appLinkState)
                } else {
                    routeDestination(perUserComponent, uri, destination, keepBackStack)
                }
            // dispatchAppLink catches this, logs a parse error and falls back.
            null -> throw NullPointerException("AppLinkDestination can't be null")
        }
    }

    private fun routeDestination(
        perUserComponent: UserComponent?,
        uri: Uri,
        viewState: AppLinkViewState.AppLinkDestinationViewState,
        keepBackStack: Boolean
    ) {
        when (viewState.destination) {
            // These three destinations must carry CreateJourneyViewState data and need a user
            // component. Without one, the assertion throws and dispatchAppLink sends the user to
            // the authenticator.
            AppLinkDestination.VEHICLE_SELECTOR_ASAP,
            AppLinkDestination.AS_CHECKOUT,
            AppLinkDestination.SETUP_JOURNEY -> {
                val createJourneyViewSate = viewState.data as CreateJourneyViewState
                // Any DravaTecParams go into the user's view-state sink before navigation starts;
                // with no user component they are dropped.
                createJourneyViewSate.dravaTecParams?.let { dravaTecParams ->
                    perUserComponent?.viewStateSink
                        ?.saveViewState(DravaTecParams::class, dravaTecParams)
                }
                openCreateJourney(perUserComponent!!, uri, viewState.data as CreateJourneyViewState)
            }

            // Also asserts a user component, so HELP without one ends at the authenticator through
            // the catch.
            AppLinkDestination.HELP -> openHelp(perUserComponent!!, keepBackStack)

            else -> openDestination(perUserComponent, viewState, keepBackStack)
        }
    }

    private fun openDestination(
        perUserComponent: UserComponent?,
        viewState: AppLinkViewState.AppLinkDestinationViewState,
        keepBackStack: Boolean
    ) {
        with(viewState.destination) {
            // With openFragment set, the whole view state is saved, otherwise only its data; when
            // that value is null, nothing is saved.
            var stateToBeSaved = if (openFragment) viewState else viewState.data

            stateToBeSaved?.let { state ->
                if (perUserComponent != null && viewState.loginNeeded) {
                    perUserComponent.viewStateSink.saveViewState(stateViewClass, state)
                    viewState.action?.let { action ->
                        perUserComponent.viewActionRegistrar.registerViewAction(action.viewJourneyKey, action)
                    }
                } else {
                    publicViewStateSaver.saveViewState(stateViewClass, state)
                }
            }

            // Either flag keeps the current stack and opens only the last activity, with the
            // extras.
            if (keepBackStack or viewState.keepBackStack) {
                navigator.navigateWithExtrasTo(activityClass.last(), viewState.extras)
            } else {
                // Otherwise the whole activity chain is rebuilt with extras on the last entry
                // only: for [A, B] this gives [(A, null), (B, extras)].
                val intentValues: List<Pair<Class<out Activity>, Bundle?>> = activityClass.mapIndexed { index, clazz ->
                    val isLast = index == activityClass.lastIndex
                    val bundle = if (isLast) viewState.extras else null
                    clazz to bundle
                }
                navigator.navigateWithBackStack(intentValues)
            }
        }
    }

    /**
     * Here and in openDialer, the current activity is finished exactly when keepBackStack is
     * false.
     */
    private fun openWebUrl(uri: String, keepBackStack: Boolean) {
        navigator.openExternalLink(uri, finishingCurrentActivity = !keepBackStack)
    }

    private fun openDialer(number: String, keepBackStack: Boolean) {
        navigator.openCallDialer(number, finishingCurrentActivity = !keepBackStack)
    }

    private fun openHome() {
        navigator.goToJourneyActivityClearingBackStack()
    }

    private fun openCreateJourney(
        perUserComponent: UserComponent,
        uri: Uri,
        createJourneyViewState: CreateJourneyViewState
    ) {
        // The full URI string is tracked fire-and-forget: errors are only logged, and navigation
        // does not wait for the call.
        val source = perUserComponent.nordaRenSource
        val rawEvent = uri.toString()

        source.trackUrl(rawEvent)
            .subscribeBy(onError = {
                loggerOf(this).log(
                    LogTracking.SendDeepLinkCampaignError(),
                    "Send DeepLink campaign Error"
                )
            })
            .ignore()

        // The journey screen receives the parsed journey state wrapped in a new AppLinkState.
        navigator.goToJourneyActivityClearingBackStack(
            animated = true,
            appLinkState = AppLinkState(createJourneyViewState = createJourneyViewState)
        )
    }

    private fun openAuthenticator(appLinkState: AppLinkState) {
        // The state is stored first, keyed by AuthenticatorActivity, and only then is the stack
        // cleared down to that screen.
        appLinkStateSaver.store(AuthenticatorActivity::class, appLinkState)
        navigator.goToActivityClearingBackStack(AuthenticatorActivity::class.java)
    }

    private fun openHelp(perUserComponent: UserComponent, keepBackStack: Boolean) {
        // Help opens as an authenticated web page through openDestination. Because loginNeeded is
        // true and a user component is present, the web state lands in the per-user sink.
        val url = getHelpInAppUrlUseCase.buildUrl(Destination.EmptyDestination)
        val webState = AppLinkViewState.AppLinkDestinationViewState(
            destination = AppLinkDestination.WEB,
            data = WebViewState(url, title = null, authenticated = true),
            loginNeeded = true
        )
        val destination = Uri.parse(url) to webState
        openDestination(perUserComponent, destination.second, keepBackStack)
    }

    private fun initializeSession(
        onInitialized: (UserComponent) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // With no stored session, onError receives an IllegalStateException and nothing is
        // subscribed.
        val session = getSessions.session

        if (session != null) {
            // Sets up the stored session without fetching the remote user. onInitialized runs for
            // each component the stream emits, and stream errors reach onError.
            initializeUserSession.configureUserSession(session, fetchRemoteUser = false)
                .subscribeBy(onNext = onInitialized, onError = onError)
                .ignore()
        } else {
            onError(IllegalStateException("No session"))
        }
    }
}
