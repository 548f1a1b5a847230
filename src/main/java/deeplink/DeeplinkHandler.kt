/*
 * Contract for objects that act on a deeplink Uri and return nothing.
 */
package deeplink

import android.net.Uri

interface DeeplinkHandler {

    fun handle(uri: Uri)
}
