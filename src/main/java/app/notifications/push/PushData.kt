/*
 * Push payload holding a notification id plus title and message, which are resolved against a
 * context later.
 */
package app.notifications.push

import app.imageloader.TextWrapper

class PushData(
    val id: Int,
    val title: TextWrapper,
    val message: TextWrapper,
)
