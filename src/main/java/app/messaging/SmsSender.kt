package app.messaging

import app.imageloader.TextWrapper
import app.presentation.navigation.Navigator2

/**
 * Handles sending text messages through the activity navigator.
 */
class SmsSender(val activityNavigator: Navigator2) {


    /**
     * Compose an SMS to the supplied contact.
     *
     * @param phone contact phone.
     * @param body message body.
     */
    fun sendSms(phone: String, body: TextWrapper) {
        // Delegates entirely to the navigator. Phone and body are passed on unchecked.
        activityNavigator.sendSms(phone, body)
    }

}
