package links

import app.webview.WebViewUrlResolver

/**
 * Whether the URL opens a screen of this app rather than a web page, by the rule the web view
 * uses for the same question.
 */
fun isDeepLink(url: String): Boolean = WebViewUrlResolver().isAppDeeplink(url)
