package app.chat4

/**
 * A tap on a phone number in a chat room.
 */
data class PhoneClickInfo(
    val chatId: String,
    val isInterlocutorAvailable: Boolean,
    val phoneNumber: String,
    val fromMessage: Boolean,
    val isEvdaVelAvailable: Boolean
)
