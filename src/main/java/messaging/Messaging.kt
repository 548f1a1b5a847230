package messaging

import android.content.Context

/**
 * The in-app support messaging service: started once, then asked for unread messages and given
 * the tags of the rider's conversations.
 */
interface Messaging {

    fun initialize(context: Context)

    fun unreadCount(): Int

    fun setTags(tags: List<String>)
}
