/*
 * Groups the help URL with the unread ticket count and the support chat message count.
 */
package app.help2

data class SupportSectionInformation(
    val helpInAppUrl: String,
    val helpTicketUnreadCounter: Int,
    val supportChatMessageCounter: Int
)
