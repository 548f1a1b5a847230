/*
 * Defines the support chat events that get tracked. The sealed hierarchy lets a when expression
 * cover every case without an else branch.
 */
package support.chat

sealed class SupportEvent {
    data class ChatPhoneTap(val journeyId: String, val phoneAvailable: Boolean) : SupportEvent()
    data class ChatMessageSent(val journeyId: String,
                               val serviceType: String,
                               val stops: Int,
                               val type: String,
                               val text: String,
                               val offensiveMessage: Boolean) : SupportEvent()
}
