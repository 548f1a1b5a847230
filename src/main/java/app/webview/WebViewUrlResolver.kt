package app.webview

class WebViewUrlResolver : UrlResolver {

    override fun resolve(webViewUrl: String): UrlResult {
        val isSuccess = isSuccessUrl(webViewUrl)
        val isDeeplink = isAppDeeplink(webViewUrl)

        // Success is checked first, so a deeplink URL that also contains "success" resolves to
        // SUCCESS, not OPEN_DEEPLINK.
        return when {
            isSuccess -> UrlResult.SUCCESS
            isDeeplink -> UrlResult.OPEN_DEEPLINK
            else -> UrlResult.NONE
        }
    }

    fun isAppDeeplink(url: String): Boolean {
        return url.contains("exampleapp:///".toRegex())
    }

    fun isSuccessUrl(url: String): Boolean {
        // Matches "success" anywhere in the URL, including its path or query.
        return url.contains("success".toRegex())
    }

    companion object
}
