/*
 * Passes a push token to the Adjust SDK along with the held context.
 */
package app.pushtoken

import android.content.Context
import com.adjust.sdk.Adjust

class AdjustPushTokenSender(private val context: Context) : PushTokenSender {

    override fun setPushToken(token: String) {
        Adjust.setPushToken(token, context)
    }

}
