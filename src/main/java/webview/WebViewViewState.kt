/*
 * Screen state for the web view: a status that starts as Loading, plus optional content describing
 * what to load and how the screen looks.
 */
package webview

import androidx.compose.runtime.Immutable
import app.imageloader.TextWrapper
import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableMap

data class WebViewViewState(
    val stateName: WebViewState = WebViewState.Loading,
    val content: Content? = null,
) : ViewEvent {

    /**
     * Marked Immutable so Compose can treat instances as stable; by default a toolbar is shown
     * without a close button.
     */
    @Immutable
    data class Content(
        val url: Url?,
        val title: TextWrapper? = null,
        val toolbar: Boolean = true,
        val closeButton: Boolean = false,
        val enableDomStorage: Boolean = false,
        val loadingContent: Boolean = false,
        val clearHistory: Boolean = false,
    ) {
        /**
         * Holds the address together with extra headers and cookies, each an immutable map from
         * name to value.
         */
        data class Url(
            val url: String,
            val headers: ImmutableMap<String, String>,
            val cookies: ImmutableMap<String, String>,
        )
    }
}
