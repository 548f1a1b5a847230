/*
 * Immutable state for the web screen: a URL and an optional title.
 */
package app.web

import app.imageloader.TextWrapper
import viewstate.ViewState

data class PublicWebViewState(val url: String, val title: TextWrapper?) : ViewState
