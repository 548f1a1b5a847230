/*
 * Runs the help web screen. On attach it takes a saved UserHelpSectionState, fetches web
 * authorization headers and cookies for its URL, and tells the view to load the page with them.
 * Each URL the page visits is resolved into an action sent to UserHelpNavigator, and URL
 * parameters may switch DOM storage. File-chooser requests go either to the camera, behind a
 * permission check, or to the content picker. The state's optional analytics events are tracked on
 * open and close; without state, nothing loads or gets tracked.
 */
package app.userhelp

import android.webkit.WebChromeClient
import analytics2.AnalyticsTracker
import app.deeplink4.UrlLoadingResult
import app.deeplink4.UrlResolver
import app.disposal.addTo
import app.url.MultiUrlResolver
import app.url.UrlAction
import viewstate.ViewStateLookup
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionState2
import webauth.GetWebAuthorizationConfig
import logging3.loggerOf
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import ui.map.MapPresenter
import io.reactivex.rxkotlin.subscribeBy

class UserHelpSectionPresenter(
    private val navigator: UserHelpNavigator,
    private val viewStateLoader: ViewStateLookup,
    private val permissionChecker: PermissionRequester,
    private val permissionRequester: PermissionRequester2,
    private val urlActionProcessor: UrlResolver,
    private val urlParameterProcessor: MultiUrlResolver,
    private val analyticsService: AnalyticsTracker,
    reachability: ReachabilityStatusSource,
    private val threadScheduler: SchedulerProvider2,
    private val getWebAuthorizationConfig: GetWebAuthorizationConfig,
) : MapPresenter<UserHelpSectionView>(reachability) {
    private var state: UserHelpSectionState? = null

    override val isLocationEnabled = true

    override fun onViewAttached() {
        super.onViewAttached()
        // If no state was saved for this view, state stays null, and reload and the open event do
        // nothing.
        state = viewStateLoader.popViewState<UserHelpSectionState>(UserHelpSectionView::class)
        reload()
        state?.eventOnOpen?.let(analyticsService::track)
    }

    fun retry() {
        reload()
    }

    fun reload() {
        state?.url?.let { authorizeAndOpen(it) }
    }

    /**
     * Runs the resolved action immediately; the returned flag tells the WebView whether to cancel
     * its own load of the URL.
     */
    fun shouldOverrideUrl(url: String): Boolean {
        val result = urlActionProcessor.resolve(url)
        executeAction(result)
        return result.shouldOverrideUrlLoading
    }

    /**
     * Called when a page starts. Besides the resolved action, the URL's parameters are applied to
     * the view.
     */
    fun handleUrl(url: String) {
        val result = urlActionProcessor.resolve(url)
        executeAction(result)
        applyUrlParameters(url)
    }

    fun trackClose() {
        state?.eventOnClose?.let(analyticsService::track)
    }

    /**
     * Null params, or params without capture, go straight to the content picker.
     */
    fun handleFileChooser(fileChooserParams: WebChromeClient.FileChooserParams?) {
        if (fileChooserParams?.isCaptureEnabled == true) {
            requestCapturePermission()
        } else {
            view?.openContentPicker()
        }
    }

    /**
     * Any first result other than GRANTED leads to a second request through requestAfterDenial. If
     * that one is not granted either, the content picker opens instead, so the file request still
     * gets a response.
     */
    fun requestCapturePermission() {
        permissionChecker.requestPermission(AppPermission.CameraPermission) { result ->
            when (result) {
                PermissionState2.GRANTED -> view?.launchCamera()
                else -> permissionRequester.requestAfterDenial { onPermissionRequestResult(it) }
            }
        }
    }

    private fun onPermissionRequestResult(result: PermissionRequester2.PermissionOutcome) {
        when (result) {
            PermissionRequester2.PermissionOutcome.GRANTED -> view?.launchCamera()
            else -> view?.openContentPicker()
        }
    }

    /**
     * OverrideLoading closes the help screen, OpenUrl routes elsewhere, and PhoneCall and
     * OpenDestination hand off to the dialer or a named destination.
     */
    fun executeAction(action: UrlLoadingResult) {
        when (action) {
            is UrlLoadingResult.OverrideLoading -> navigator.finish()
            is UrlLoadingResult.PhoneCall -> navigator.dialPhone(action.phone)
            is UrlLoadingResult.OpenUrl -> navigator.openUrl(action.url)
            is UrlLoadingResult.OpenDestination -> navigator.openDestination(action.destination)
            UrlLoadingResult.Unhandled -> Unit // Nothing to do
        }
    }

    /**
     * Only EnableAction entries affect the view and the rest are ignored. When several appear,
     * each is applied in order, so the last one decides.
     */
    fun applyUrlParameters(url: String) {
        val actions = urlParameterProcessor.resolveAll(url)
        for (action in actions) {
            if (action is UrlAction.EnableAction) {
                view?.setDomStorageEnabled2(action.enable)
            }
        }
    }

    /**
     * The request follows the scheduler setup from threadScheduler, and its subscription joins
     * disposables so it ends with the presenter. On error it is only logged, and the view gets no
     * call.
     */
    fun authorizeAndOpen(url: String) {
        getWebAuthorizationConfig
            .execute(url)
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error getting cookies") },
                onSuccess = { authConfig ->
                    view?.loadUrlWithCookies(url, authConfig.headers, authConfig.cookies)
                },
            ).addTo(disposables)
    }
}
