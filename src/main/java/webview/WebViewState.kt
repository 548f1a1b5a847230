/*
 * Three stateless statuses of the web view screen: loading, showing content, or failed.
 */
package webview

sealed class WebViewState {
    data object Loading : WebViewState()
    data object Content : WebViewState()
    data object Error : WebViewState()
}
