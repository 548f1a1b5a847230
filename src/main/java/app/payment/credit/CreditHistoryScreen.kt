/*
 * Renders a credit history screen with a toolbar above a crossfade that shows a spinner, a retry
 * error view or a WebView, depending on the CreditHistoryState. In the success case one WebView is
 * built and kept. Before it loads the base URL with the given headers, the shared cookie store is
 * wiped and refilled from the WebViewState. The view's tag records the loaded state, so a later
 * different state triggers a reload. Page starts, finishes and errors are reported back to the
 * caller, and URLs the caller flags for a grant code refresh go to onRefreshGrantCode and are not
 * loaded.
 */
package app.payment.credit

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.cydaza.rider.R
import ui.error.GenericErrorFullScreen
import app.web.configureWebView
import progress.CircularProgressIndicator as Spinner
import app.imageloader.setVisible
import app.toolbar.Toolbar
import creditstate.CreditHistoryState
import creditstate.WebViewState
import theme3.AppTheme
import resources.IconResources

@Composable
fun CreditHistoryScreen(
    modifier: Modifier = Modifier,
    state: CreditHistoryState,
    onInterceptWebRequest: (url: String) -> Unit,
    shouldRefreshGrantCode: (url: String) -> Boolean,
    onRefreshGrantCode: (url: String) -> Unit,
    onPageFinished: () -> Unit,
    onWebError: () -> Unit,
    onBackPressed: () -> Unit,
    onInfoPressed: () -> Unit,
    onRetryPressed: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreditHistoryToolbar(
            onBackPressed = onBackPressed,
            onInfoPressed = onInfoPressed
        )

        // Idle is shown as the retry error screen, so retrying is the only way out of it here.
        Crossfade(
            targetState = state,
            label = "credit_history_state"
        ) { screenState ->
            when (screenState) {
                is CreditHistoryState.Loading -> LoadingView()
                is CreditHistoryState.Idle -> ErrorView(onRetryPressed = onRetryPressed)
                is CreditHistoryState.Success -> ContentWebView(
                    onInterceptWebRequest = onInterceptWebRequest,
                    shouldRefreshGrantCode = shouldRefreshGrantCode,
                    onRefreshGrantCode = onRefreshGrantCode,
                    onPageFinished = onPageFinished,
                    onWebError = onWebError,
                    request = screenState.webViewState
                )
            }
        }
    }
}

@Composable
internal fun CreditHistoryToolbar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onInfoPressed: () -> Unit
) {
    Toolbar(
        modifier = modifier,
        title = stringResource(id = R.string.credit_title),
        style = AppTheme.typography.toolbarTitle,
        elevation = 0.dp,
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(
                    painter = painterResource(id = IconResources.backIcon),
                    tint = AppTheme.colors.content,
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(onClick = onInfoPressed) {
                Icon(
                    painter = painterResource(id = IconResources.HelpIcon),
                    tint = AppTheme.colors.content,
                    contentDescription = null
                )
            }
        }
    )
}

@Composable
private fun ErrorView(onRetryPressed: () -> Unit) {
    GenericErrorFullScreen(
        subtitle = stringResource(id = R.string.generic_error_retry_message),
        actionText = stringResource(id = R.string.generic_error_retry_button),
        onAction = onRetryPressed
    )
}

@Composable
private fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Spinner(
            modifier = Modifier.size(24.dp),
            color = AppTheme.colors.primary
        )
    }
}

@Composable
private fun ContentWebView(
    onInterceptWebRequest: (url: String) -> Unit,
    shouldRefreshGrantCode: (url: String) -> Boolean,
    onRefreshGrantCode: (url: String) -> Unit,
    onPageFinished: () -> Unit,
    onWebError: () -> Unit,
    request: WebViewState
) {
    // The holder is not keyed on request and keeps the same WebView across request changes. The
    // two flags below are keyed on request, so a new request resets isLoading to true and
    // canGoBack to false.
    val webViewHolder = remember { mutableStateOf<WebView?>(null) }
    val canGoBack = remember(request) { mutableStateOf(false) }
    val isLoading = remember(request) { mutableStateOf(true) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The spinner is declared before the AndroidView, so it sits underneath it in the Box. It
        // is only seen while the WebView is invisible.
        if (isLoading.value) {
            Spinner(
                modifier = Modifier.size(24.dp),
                color = AppTheme.colors.primary
            )
        }
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context: Context ->
                WebView(context).apply {
                    configureWebSettings()
                    configureWebView(
                        onPageStartedCallback = { urlValue -> onInterceptWebRequest(urlValue) },
                        onPageFinishedCallback = {
                            canGoBack.value = this.canGoBack()
                            onPageFinished()
                            notifyVisualStateReady {
                                isLoading.value = false
                            }
                        },
                        onErrorCallback = { onWebError() },
                        shouldOverrideUrlCallback = { urlValue ->
                            val cookieManager = CookieManager.getInstance()
                            cookieManager.setAcceptCookie(true)
                            request.cookies.forEach { (url, cookie) ->
                                cookieManager.setCookie(url, cookie)
                            }
                            cookieManager.flush()
                            if (shouldRefreshGrantCode(urlValue)) {
                                onRefreshGrantCode(urlValue)
                                return@configureWebView true
                            }
                            return@configureWebView false
                        }
                    )
                    // Starts invisible so the spinner shows until notifyVisualStateReady reveals
                    // the page.
                    visibility = View.INVISIBLE
                    // The load runs later, inside the cookie removal callback, so the tag is not
                    // set yet when this returns.
                    clearCookiesAndLoad(request = request)
                    webViewHolder.value = this
                }
            },
            update = { view ->
                if (view.tag != request) {
                    view.clearCookiesAndLoad(request = request)
                }
            }
        )
    }

    // Enabled only while the WebView has history; otherwise the back press goes to the next
    // enabled handler.
    BackHandler(enabled = canGoBack.value) {
        webViewHolder.value?.goBack()
    }
}

/**
 * Wide viewport with overview mode lays the page out at its declared viewport width and zooms it
 * out to fit the screen width.
 */
private fun WebView.configureWebSettings() {
    overScrollMode = View.OVER_SCROLL_NEVER
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.javaScriptEnabled = true
}

private fun WebView.clearCookiesAndLoad(request: WebViewState) {
    // CookieManager is a process-wide singleton, so removeAllCookies clears every cookie in the
    // app's WebViews, not only this request's.
    val cookieManager = CookieManager.getInstance()
    cookieManager.setAcceptCookie(true)
    cookieManager.removeAllCookies {
        request.cookies.forEach { (url, cookie) ->
            cookieManager.setCookie(url, cookie)
        }
        // Flushing before loadUrl makes sure the refilled cookies are stored before the first
        // request is sent.
        cookieManager.flush()
        loadUrl(request.baseUrl, request.headers)
        // The tag records which request this view has loaded
        tag = request
    }
}

private fun WebView.notifyVisualStateReady(onFinishLoading: () -> Unit) {
    // A visual state callback fires once the content drawn up to this point is ready to be shown.
    // This avoids revealing a blank frame. The request id 0 is not read in the callback.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
        WebViewCompat.postVisualStateCallback(this, 0) {
            onFinishLoading()
            setVisible(true)
        }
    } else {
        // Without that feature the spinner is hidden and the view revealed at once. The first
        // frame may then not be painted yet.
        onFinishLoading()
        setVisible(true)
    }
}
