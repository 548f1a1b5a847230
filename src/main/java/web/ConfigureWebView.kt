package web

import android.webkit.WebView
import app.web.configureWebView as configureAppWebView

/**
 * The app's web view setup (app.web) in the form the id-verification screen calls it: each page that
 * starts loading is reported as navigated, a finished page as loaded, and a failed main page resets
 * the view.
 */
fun WebView.configureWebView(
    onUrlNavigated: (url: String) -> Unit,
    onLoadFinished: () -> Unit,
    reinitWebView: () -> Unit
) = configureAppWebView(
    onPageStartedCallback = onUrlNavigated,
    onPageFinishedCallback = onLoadFinished,
    onErrorCallback = reinitWebView
)
