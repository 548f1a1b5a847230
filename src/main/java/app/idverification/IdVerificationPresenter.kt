/*
 * Drives the ID verification web view. On attach it tracks a view event and pops the saved state.
 * If the state has a URL, it fetches the web authorization config on the provided schedulers and
 * then shows the page with merged headers and the config's cookies. Later URL changes either
 * finish with success, hand off a deep link, or are ignored.
 */
package app.idverification

import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup
import logging3.loggerOf
import app.presentation.base.BasePresenter2
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import app.disposal.addTo
import app.environment.BaseHeadersInterceptor
import app.util.functional.RxSubscribers
import webauth.GetWebAuthorizationConfig
import webauth.WebAuthConfig
import app.webview.UrlResolver
import app.webview.UrlResult

class IdVerificationPresenter(
    private val viewStateLoader: ViewStateLookup,
    private val navigator: IdVerificationNavigator,
    private val getIdVerificationUrlAction: UrlResolver,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2,
    private val getWebAuthorizationConfig: GetWebAuthorizationConfig
) : BasePresenter2<IdVerificationView>() {

  /**
   * Set in onViewAttached. While it is null, no URL is loaded and no user agent header is built.
   */
  private var viewState : IdVerificationViewState? = null

  private fun loadVerificationUrl() {
    val url = viewState?.url
    // A missing state or URL means the web view is never opened.
    if (url != null) openWebAuthorization(url)
  }

  private fun openWebAuthorization(url: String) {
    // On failure the error is only logged and showWebView is not called. The subscription is added
    // to the presenter's disposables.
    RxSubscribers.subscribe(
      observable = getWebAuthorizationConfig
        .execute(url)
        .applySchedulersSingle(threadScheduler),

      fail = ::logCookieError,
      success = { config -> showWebAuthorization(url, config) }
    )
      .addTo(disposables)
  }

  private fun logCookieError(error: Throwable) {
    loggerOf(this).error(error, "Error getting cookies")
  }

  private fun showWebAuthorization(url: String, config: WebAuthConfig) {
    // The user agent entry comes first and config headers are added after it. If both maps share a
    // key K, Kotlin's map plus keeps the config's value for K.
    view?.showWebView(
      url = url,
      headers = buildCookies() + config.headers,
      cookies = config.cookies
    )
  }

  override fun onViewAttached() {
    super.onViewAttached()
    analyticsService.track(IdVerificationEvent.ViewEvent)
    // Popped after tracking and before loading, because loadVerificationUrl and buildCookies both
    // read this field.
    viewState = viewStateLoader.popViewState(IdVerificationView::class)
    loadVerificationUrl()
  }

  // Extra request headers: the user agent from the view state, when present.
  internal fun buildCookies(): Map<String, String> {
    // Stays empty when there is no state or no user agent, so only the config headers are sent.
    val map = mutableMapOf<String, String>()
    viewState?.userAgent?.let {
      map[BaseHeadersInterceptor.headerName()] = it
    }
    return map
  }

  fun onCloseClicked() {
    analyticsService.track(IdVerificationEvent.CloseEvent)
    navigator.goBack()
  }

  fun onUrlChanged(url: String) {
    // Each resolved result triggers at most one action, and NONE does nothing.
    when (getIdVerificationUrlAction.resolve(url)) {
      UrlResult.SUCCESS -> onSuccess()
      UrlResult.OPEN_DEEPLINK -> onOpenDeeplink(url)
      UrlResult.NONE -> Unit
    }
  }

  fun onSuccess() {
    analyticsService.track(IdVerificationEvent.SuccessEvent)
    // Success is reported as Dismissed, the only IdVerificationResult case.
    navigator.finishWithResult(IdVerificationResult.Dismissed)
  }

  fun onOpenDeeplink(url: String) {
    // The navigator leaves this screen before routing the URL internally.
    navigator.openUrl(url)
  }
}
