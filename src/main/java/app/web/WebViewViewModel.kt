/*
 * Drives a web page screen. initialize takes the stored WebViewState, and applyWebViewState shows
 * Loading and calls loadUrl. For authenticated pages, loadUrl first fetches a WebAuthConfig, and
 * loadWithAuthConfig then publishes Content with the URL, headers and cookies. The WebView client
 * reports URLs back through shouldOverrideUrl and onUrlIntercepted, which resolve each URL to a
 * UrlLoadingResult and navigate. Opening support chat sets reloadPending, which then steers onBack
 * and the clearHistory flag until resetReloadFlag clears it.
 */
package app.web

import android.webkit.WebChromeClient
import analytics2.AnalyticsTracker
import kotlinx.collections.immutable.toImmutableMap
import app.deeplink4.UrlLoadingResult
import app.deeplink4.UrlResolver
import app.disposal.addTo
import app.mvi.BaseViewModel
import app.url.MultiUrlResolver
import app.url.UrlAction
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionState
import java.util.Locale
import logging3.loggerOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import viewstate.ViewStateLookup
import webauth.GetWebAuthorizationConfig
import webauth.WebAuthConfig
import webview.WebViewEvent
import webview.WebViewState as WebViewStatus
import webview.WebViewViewState

class WebViewViewModel(
    private val webNavigator: SupportChatNavigation,
    private val viewStateLoader: ViewStateLookup,
    private val permissionChecker: PermissionRequester,
    private val permissionRequester: PermissionRequester2,
    private val urlActionProcessor: UrlResolver,
    private val urlParameterProcessor: MultiUrlResolver,
    private val analyticsService: AnalyticsTracker,
    private val getWebAuthorizationConfig: GetWebAuthorizationConfig,
    private val threadScheduler: SchedulerProvider2,
) : BaseViewModel<WebViewViewState, WebViewEvent>(WebViewViewState()) {

    /**
     * This is set only when support chat is opened and cleared only by resetReloadFlag; reloading
     * does not clear it.
     */
    private var reloadPending: Boolean = false
    private var webViewState: WebViewState? = null

    fun onBack() {
        // While reloadPending is true, a screen opened from the help menu reloads its page and any
        // other screen finishes. When it is false, back does nothing here.
        if (reloadPending && webViewState?.entrypoint == HelpMenuSource.HELP_MENU) {
            applyWebViewState()
        } else if (reloadPending) {
            webNavigator.finish()
        }
    }

    fun initialize() {
        // If no state is stored, webViewState stays null, nothing loads and no open event is
        // tracked.
        webViewState = viewStateLoader.popViewState<WebViewState>(WebPageView::class) as WebViewState?
        applyWebViewState()
        webViewState?.eventOnOpen?.let { analyticsService.track(it) }
    }

    private fun applyWebViewState() {
        webViewState?.let { webViewState ->
            updateState {
                // The whole state is replaced and url is null, so toolbar or DOM-storage flags set
                // earlier from URL parameters are dropped until a new URL arrives.
                WebViewViewState(
                    WebViewStatus.Loading,
                    WebViewViewState.Content(url = null, title = webViewState.title, loadingContent = true),
                )
            }
            loadUrl(webViewState.url, webViewState.authenticated)
        }
    }

    fun onClose() {
        webViewState?.eventOnClose?.let { analyticsService.track(it) }
        webNavigator.finish()
    }

    fun reloadState() {
        applyWebViewState()
    }

    fun refreshState() {
        updateState {
            // The WebView is told to clear history exactly when a support-chat visit is pending.
            // If content is null, the state is left unchanged.
            state.copy(content = state.content?.copy(loadingContent = false, clearHistory = reloadPending))
        }
    }

    private fun dispatchUrlAction(action: UrlLoadingResult) {
        when (action) {
            is UrlLoadingResult.OpenUrl -> webNavigator.openUrl(action.url)
            is UrlLoadingResult.PhoneCall -> webNavigator.dialPhone(action.phone)
            is UrlLoadingResult.OpenDestination -> {
                if (action.destination is UrlLoadingResult.OpenDestination.Destination.SupportChatDestination) {
                    // The flag is set before navigating, so it is already true when the user comes
                    // back to this screen.
                    reloadPending = true
                }
                webNavigator.openDestination(action.destination)
            }
            is UrlLoadingResult.OverrideLoading -> webNavigator.finish()
            UrlLoadingResult.Unhandled -> Unit
        }
    }

    fun shouldOverrideUrl(url: String): Boolean {
        val action = urlActionProcessor.resolve(url)
        // Navigation side effects run even when the result does not override loading. For example,
        // Unhandled does nothing and returns its own flag.
        dispatchUrlAction(action)
        return action.shouldOverrideUrlLoading
    }

    fun onUrlIntercepted(url: String) {
        dispatchUrlAction(urlActionProcessor.resolve(url))
        // Unlike shouldOverrideUrl, this also applies toolbar and DOM-storage parameters from the
        // URL, and it returns nothing.
        processUrlParameters(url)
    }

    fun onLoadingReset() {
        updateState { state.copy(stateName = WebViewStatus.Error) }
    }

    fun onFileChooserRequested(fileChooserParams: WebChromeClient.FileChooserParams?) {
        // When capture is enabled, the camera permission is requested first; otherwise the plain
        // file chooser opens at once.
        if (fileChooserParams?.isCaptureEnabled == true) {
            requestCameraPermission()
        } else {
            sendEvent(WebViewEvent.ShowFileChooser)
        }
    }

    private fun requestCameraPermission() {
        permissionChecker.requestPermission(AppPermission.CameraPermission) { permissionState ->
            when (permissionState) {
                PermissionState.GRANTED -> sendEvent(WebViewEvent.ShowImageChooser)
                else -> permissionRequester.requestAfterDenial { result ->
                    when (result) {
                        PermissionRequester2.PermissionOutcome.GRANTED -> sendEvent(WebViewEvent.ShowImageChooser)
                        else -> sendEvent(WebViewEvent.ShowFileChooser)
                    }
                }
            }
        }
    }

    private fun loadUrl(url: String, authenticated: Boolean) {
        // Authenticated pages wait for the auth config. On error it is logged and the state
        // moves to Error.
        if (authenticated) {
            getWebAuthorizationConfig
                .execute(url)
                .applySchedulersSingle(threadScheduler)
                .subscribeBy(
                    onError = {
                        loggerOf(this).error(it, "Error getting cookies")
                        onLoadingReset()
                    },
                    onSuccess = { authConfig -> loadWithAuthConfig(url, authConfig) },
                )
                .addTo(store)
        } else {
            // Unauthenticated pages get no cookies, so Accept-Language is their only header.
            loadWithAuthConfig(url, WebAuthConfig(emptyMap(), emptyMap()))
        }
    }

    fun resetReloadFlag() {
        reloadPending = false
    }

    private fun loadWithAuthConfig(
        url: String,
        authConfig: WebAuthConfig,
    ) {
        // On a duplicate key the right-hand map wins, so an Accept-Language header in the auth
        // config is replaced by the device language, for example "en" under an en-US locale.
        val httpRequestHeaders = authConfig.headers + mapOf("Accept-Language" to Locale.getDefault().language)
        updateState {
            val page = WebViewViewState.Content.Url(
                url,
                httpRequestHeaders.toImmutableMap(),
                authConfig.cookies.toImmutableMap(),
            )
            // Existing content keeps its title, toolbar and other fields, and only the URL and
            // loading flag change; a new Content is built when there is none yet.
            val content = it.content?.copy(url = page, loadingContent = true)
                ?: WebViewViewState.Content(url = page, loadingContent = true)
            WebViewViewState(WebViewStatus.Content, content)
        }
    }

    private fun processUrlParameters(url: String) {
        urlParameterProcessor.resolveAll(url).forEach { action ->
            when (action) {
                is UrlAction.HideAction -> onToolbarParameter(action)
                is UrlAction.EnableAction -> onAuthParameter(action)
            }
        }
    }

    private fun onToolbarParameter(webViewParameter: UrlAction.HideAction) {
        // A HideAction with hide = true sets toolbar to false. Like onAuthParameter, it has no
        // effect while content is null.
        updateState { state.copy(content = state.content?.copy(toolbar = !webViewParameter.hide)) }
    }

    private fun onAuthParameter(webViewParameter: UrlAction.EnableAction) {
        updateState { state.copy(content = state.content?.copy(enableDomStorage = webViewParameter.enable)) }
    }
}
