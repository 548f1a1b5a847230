/*
 * Lets a parser test a link with matches before calling parse.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkViewState

interface DeepLinkMatcher {
    fun matches(uri: Uri): Boolean
    fun parse(uri: Uri): AppLinkViewState.AppLinkDestinationViewState?
}
