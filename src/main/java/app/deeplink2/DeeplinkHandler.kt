/*
 * Maps a Uri to an AppLinkViewState, returning null when the Uri is not handled.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkViewState

fun interface DeeplinkHandler {

    fun handle(uri: Uri): AppLinkViewState?

}
