/*
 * Maps a web view URL to one of the UrlResult outcomes.
 */
package app.webview

interface UrlResolver {
    fun resolve(webViewUrl: String): UrlResult
}
