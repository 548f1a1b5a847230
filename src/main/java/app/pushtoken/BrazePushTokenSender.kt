/*
 * Registers a push token on the Braze instance obtained from the held context.
 */
package app.pushtoken

import android.content.Context
import com.braze.Braze

class BrazePushTokenSender(private val context: Context) : PushTokenSender {

    override fun setPushToken(token: String) {
        val braze = Braze.getInstance(context)
        braze.registeredPushToken = token
    }

}
