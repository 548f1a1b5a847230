/*
 * Common contract: each push handler has a priority, a tag and a Boolean-returning handle.
 */
package app.push

import com.google.firebase.messaging.RemoteMessage

interface PushHandler {
    val priority: Int

    fun handle(remoteMessage: RemoteMessage): Boolean

    val tag: String
}
