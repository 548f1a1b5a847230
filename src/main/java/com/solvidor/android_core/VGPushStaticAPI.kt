package com.solvidor.android_core

interface VGPushStaticAPI {
    /**
     * Takes data from a push notification and returns the type of push notification that was received.
     * If it is not a valid push notification, then the type will be [PushType.UNKNOWN].
     *
     * @param dataString the data from the push notification
     * @return the event type of the event that was received or UNKNOWN if it was not a valid event type
     */
    fun getPushNotificationType(dataString: String?): PushType? {

        // The return type is nullable, but every path here returns a non-null PushType.
        if(dataString == null) return PushType.UNKNOWN
        if(!dataString.contains("nexmo")) return PushType.UNKNOWN

        // This is a plain substring match, so a space after the colon won't match. Invites are
        // checked first, and an invite containing "sdp" counts as an incoming call.
        if (dataString.contains("\"event_type\":" + "\"member:invited\"")) {
            return if(dataString.contains("sdp")) PushType.INCOMING_CALL
                   else PushType.CONVERSATION_INVITE
        }

        if (dataString.contains("\"event_type\":" + "\"message\"")) return PushType.NEW_MESSAGE
        if (dataString.contains("\"event_type\":" + "\"custom:\"")) return PushType.CUSTOM

        return PushType.UNKNOWN
    }
}
