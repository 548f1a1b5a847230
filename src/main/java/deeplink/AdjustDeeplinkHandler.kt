/*
 * Implements DeeplinkHandler by wrapping each Uri in an AdjustDeeplink and passing it, with the
 * stored context, to the Adjust SDK.
 */
package deeplink

import android.content.Context
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink

class AdjustDeeplinkHandler(private val appContext: Context) : DeeplinkHandler {

    override fun handle(uri: Uri) {
        Adjust.processDeeplink(AdjustDeeplink(uri), appContext)
    }
}
