/*
 * Writes the push token to the error log instead of sending it anywhere.
 */
package app.pushtoken

import logging.logErr

class PushTokenLogger : PushTokenSender {

    override fun setPushToken(token: String) {
        logErr(token)
    }

}
