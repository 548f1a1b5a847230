/*
 * Single-method push consumer. As a fun interface, it can be supplied as a lambda.
 */
package app.notifications.push

fun interface PushHandler {

    fun handle(pushData: PushData)
}
