/*
 * Shows a full-screen web page screen driven by a content state: one WebView built once and wired
 * to the caller's callbacks, an optional toolbar with close or back navigation, an optional
 * progress bar, and the view that hosts the page. Flags in content are read on each recomposition,
 * and a history clear is reported back through onHistoryClear right after it runs. The system back
 * key and the toolbar back icon both step back through the WebView's history and close only when
 * none is left. Each URL load first clears all cookies, then sets the URL's own, flushes them and
 * loads the page with its headers.
 */
package app.web.components

import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.toolbar.Toolbar
import app.web.configureWebView
import progress.IndeterminateProgressIndicator
import theme4.AppTheme
import webview.WebViewViewState.Content as WebViewContent

/**
 * Runs with the current Context as receiver, so the WebView and the title resolution both use it.
 */
@Composable
fun WebViewContent(
    content: WebViewContent,
    onCloseClick: () -> Unit,
    onPageStart: (String) -> Unit,
    onPageFinish: () -> Unit,
    onWebViewError: () -> Unit,
    shouldOverrideUrlLoading: (String) -> Boolean,
    onShowFileChooser: (ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit,
    onHistoryClear: () -> Unit
) = with(LocalContext.current) {

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // The WebView is created once and kept across recompositions
        val webView = remember {
            // remember has no key, so these lambdas capture the callback parameters from the first
            // composition only.
            WebView(this@with).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                configureWebView(
                    onPageStartedCallback = { url -> onPageStart(url) },
                    onPageFinishedCallback = { onPageFinish() },
                    onErrorCallback = { onWebViewError() },
                    shouldOverrideUrlCallback = { url -> shouldOverrideUrlLoading(url) },
                    onFileChooserCallback = { callback, params ->
                        onShowFileChooser(callback, params)
                    }
                )
            }
        }

        // This runs during composition, so it repeats on every recomposition while the flag stays
        // true.
        if (content.clearHistory) {
            webView.clearHistory()
            onHistoryClear()
        }

        // Keyed on the flag, so the setting is written at first composition and again only when
        // the value changes.
        LaunchedEffect(key1 = content.enableDomStorage) {
            webView.settings.domStorageEnabled = content.enableDomStorage
        }

        // A null title is shown as an empty string.
        if (content.toolbar) {
            Toolbar(
                Modifier.fillMaxWidth().testTag(tag = "wv_header_view"),
                title = content.title?.resolve(this@with).orEmpty(),
                elevation = 4.dp,
                navigationIcon = {
                    if (content.closeButton) {
                        CloseButton(onCloseClick)
                    } else {
                        BackButton {
                            // Goes back one history step if there is one, otherwise closes the
                            // screen.
                            if (webView.canGoBack()) webView.goBack() else onCloseClick()
                        }
                    }
                }
            )
        }

        // The indeterminate bar sits above the page while loadingContent is true.
        if (content.loadingContent) {
            IndeterminateProgressIndicator(
                modifier = Modifier.testTag("wv_web_view_progress"),
                color = AppTheme.colors.progressColor(),
                trackColor = AppTheme.colors.trackColor()
            )
        }

        WebAndroidView(
            webView = webView,
            webViewUrl = content.url
        )

        // Always enabled, so system back never reaches the default handler and follows the same
        // rule as the toolbar back icon.
        BackHandler(enabled = true) {
            if (webView.canGoBack()) webView.goBack() else onCloseClick()
        }
    }
}

@Composable
fun BackButton(onBackButtonClick: () -> Unit) {
    IconButton(
            onClick = { onBackButtonClick.invoke() },
            modifier = Modifier.testTag("wv_back_button")
    ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * Same button as BackButton, but with a close icon and no history step.
 */
@Composable
fun CloseButton(onCloseButtonClick: () -> Unit) {
    IconButton(
        onClick = { onCloseButtonClick.invoke() },
        modifier = Modifier.testTag("wv_back_button")
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}

@Composable
fun WebAndroidView(
    webView: WebView,
    webViewUrl: WebViewContent.Url?
) {
    // The factory hands back the remembered WebView rather than creating one, so the page and its
    // history survive recomposition.
    AndroidView(
        modifier = Modifier.fillMaxSize().testTag("wv_web_view"),
        factory = {
            webView
        },
        update = { view ->
            if (webViewUrl != null) {
                // Old cookies are dropped, the URL's own are set, then the page is loaded
                val cookieManager = CookieManager.getInstance()
                // Removal runs asynchronously, so setting and loading wait in its callback and the
                // new cookies are not wiped by it.
                cookieManager.removeAllCookies {
                    if (webViewUrl.cookies.isNotEmpty()) {
                        cookieManager.setAcceptCookie(true)
                        // Each pair is set on its own, so for example {a=1, b=2} becomes "a=1" and
                        // "b=2", set for the page URL.
                        webViewUrl.cookies.forEach {
                            val cookieString = "${it.key}=${it.value}"
                            cookieManager.setCookie(webViewUrl.url, cookieString)
                        }
                    }
                    // Flushing before loadUrl ensures the page request sees the cookies just set.
                    cookieManager.flush()
                    view.loadUrl(webViewUrl.url, webViewUrl.headers)
                }
            }
        }
    )
}
