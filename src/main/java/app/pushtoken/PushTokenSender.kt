/*
 * Declares one call that takes a push token; implementations forward it to a service or log it.
 */
package app.pushtoken

interface PushTokenSender {

    fun setPushToken(token: String)

}
