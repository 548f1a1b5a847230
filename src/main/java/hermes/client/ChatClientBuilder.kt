/*
 * Holds the context and a HermesConfiguration built from the chat service and optional call
 * handler, then adjusted by the caller's block.
 */
package hermes.client

import android.content.Context
import app.messaging2.CallPushHandler
import app.messaging2.ChatRoomService

class ChatClientBuilder(
    val context: Context,
    chatProvider: ChatRoomService,
    evdaVelProvider: CallPushHandler?,
    applyConfiguration: (HermesConfiguration).() -> Unit
) {

    internal val configuration: HermesConfiguration =
        HermesConfiguration(chatProvider, evdaVelProvider).apply {
            applyConfiguration()
        }
}
