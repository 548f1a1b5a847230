package app.resourceids

import com.cydaza.rider.R

/**
 * View types of the chat feed and suggestion rows. ItemAdapter inflates the view type directly as
 * a layout resource, so each type is the layout of its row.
 */
object ViewTypes {
    val receivedChat = R.layout.received_chat_item
    val receivedChatDetail = R.layout.received_chat_detail_item
    val sentChat = R.layout.sent_chat_item
    val sentChatDetail = R.layout.sent_chat_detail_item
    val placeholder = R.layout.placeholder_item
    val timestamp = R.layout.timestamp_item
    val title = R.layout.title_item
    val clickableTitle = R.layout.clickable_title_item
}
