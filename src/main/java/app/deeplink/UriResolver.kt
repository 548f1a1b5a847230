/*
 * canHandle screens a Uri; resolve turns it into a view state, or null.
 */
package app.deeplink

import android.net.Uri
import applink.AppLinkViewState

interface UriResolver {
    fun canHandle(uri: Uri): Boolean
    fun resolve(uri: Uri): AppLinkViewState?
}
