// Stand-in for the Zendesk Messaging SDK (zendesk.android.messaging.Messaging): keeps the
// conversation tags; there is no chat screen to show.
package zendesk.android.messaging

import android.content.Context

class Messaging {

    var conversationTags: List<String> = emptyList()
        private set

    fun setConversationTags(tags: List<String>) {
        conversationTags = tags
    }

    fun showMessaging(context: Context) {
    }
}
