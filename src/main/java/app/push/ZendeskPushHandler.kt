/*
 * Routes Zendesk messaging pushes. The value a_2.b returns for the data picks the branch, and only
 * MESSAGING_SHOULD_DISPLAY leads to parsing the message JSON and handing a PushData to the support
 * chat client, which returns true.
 */
package app.push

import app.imageloader.TextWrapper
import app.notifications.push.PushData
import app.notifications.push.PushHandler as SupportChatPushClient
import com.cydaza.rider.R
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import xz0.a_2
import xz0.b_2

class ZendeskPushHandler(
    override val priority: Int,
    private val supportChatPushClient: SupportChatPushClient
) : PushHandler {

    companion object {}

    override val tag: String = "Zendesk"

    override fun handle(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        return when (a_2.b(data)) {
            b_2.MESSAGING_SHOULD_DISPLAY -> {
                val zendeskData = Gson().fromJson(
                    remoteMessage.data["message"] ?: "",
                    ZendeskMessagingPushData::class.java
                )
                supportChatPushClient.handle(
                    PushData(
                        id = zendeskData.id.hashCode(),
                        title = zendeskData.name?.let { TextWrapper(it) } ?: TextWrapper(R.string.app_name),
                        message = TextWrapper(zendeskData.text ?: "")
                    )
                )
                true
            }
            b_2.MESSAGING_SHOULD_NOT_DISPLAY,
            b_2.NOT_FROM_MESSAGING -> false
        }
    }
}
