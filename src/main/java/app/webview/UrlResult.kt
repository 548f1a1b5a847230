/*
 * Outcomes of checking a web view URL: success, deeplink, or neither.
 */
package app.webview

enum class UrlResult {
    SUCCESS,
    OPEN_DEEPLINK,
    NONE
}
