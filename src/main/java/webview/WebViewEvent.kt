/*
 * UI actions that ask the web view screen to open a file or image chooser.
 */
package webview

import app.mvi.UiAction

sealed interface WebViewEvent : UiAction {
    data object ShowFileChooser : WebViewEvent
    data object ShowImageChooser : WebViewEvent
}
