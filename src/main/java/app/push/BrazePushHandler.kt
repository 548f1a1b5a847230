/*
 * Adapts the Braze SDK to the PushHandler contract: each Firebase message is passed to Braze, and
 * the Boolean it returns is returned unchanged.
 */
package app.push

import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BrazePushHandler(private val appContext: Context, override val priority: Int) : PushHandler {
    override val tag: String = "Braze"
    override fun handle(remoteMessage: RemoteMessage): Boolean {
        return BrazeFirebaseMessagingService.handleBrazeRemoteMessage(appContext, remoteMessage)
    }
}
