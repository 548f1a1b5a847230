/*
 * Picks the row type for each chat feed message and builds the matching holder. getItemViewType
 * maps a message, given the one before it, to a ViewTypes id, and createViewHolder turns that id
 * back into a holder. INFO and REPORT messages get placeholder and timestamp rows. All other
 * messages are split by whether they were sent by currentUserId and by whether they start a new
 * day.
 */
package viewfactory

import android.view.View
import app.chat5.ChatMessage
import app.chat5.MessageType
import app.resourceids.ViewTypes
import app.utils.isSameDay
import com.cydaza.hermes.domain.extension.isSentBy
import ui.journey.holder.BaseItemViewHolder
import ui.journey.holder.PlaceholderViewHolder
import ui.journey.holder.ReceivedChatDetailViewHolder
import ui.journey.holder.ReceivedChatViewHolder
import ui.journey.holder.SentChatDetailViewHolder
import ui.journey.holder.SentChatViewHolder
import ui.journey.holder.TimestampViewHolder

class FeedViewFactory(
    private val currentUserId: String
) : ViewFactory<ChatMessage> {

    /**
     * Every id that getItemViewType can return has a branch here; any other id throws.
     */
    override fun createViewHolder(type: Int, view: View): BaseItemViewHolder<ChatMessage> {
        return when (type) {
            ViewTypes.receivedChat -> ReceivedChatViewHolder(view)
            ViewTypes.receivedChatDetail -> ReceivedChatDetailViewHolder(view)
            ViewTypes.sentChat -> SentChatViewHolder(view)
            ViewTypes.sentChatDetail -> SentChatDetailViewHolder(view)
            ViewTypes.placeholder -> PlaceholderViewHolder(view)
            ViewTypes.timestamp -> TimestampViewHolder(view)
            else -> throw RuntimeException("Illegal view type")
        }
    }

    override fun getItemViewType(item: ChatMessage, previousItem: ChatMessage?): Int {
        return with(item) {
            when {
                messageType == MessageType.INFO -> ViewTypes.placeholder
                messageType == MessageType.REPORT -> ViewTypes.timestamp
                // Order matters here: the detail checks come before the plain ones. So the first
                // message, or one sent today after a message from yesterday, gets the detail row
                // rather than the plain one.
                isSentBy(currentUserId) && isDateChanged(item, previousItem) -> ViewTypes.sentChatDetail
                isSentBy(currentUserId) -> ViewTypes.sentChat
                !isSentBy(currentUserId) && isDateChanged(item, previousItem) -> ViewTypes.receivedChatDetail
                else -> ViewTypes.receivedChat
            }
        }
    }

    // A missing previous date counts as a change; a missing item date does not
    private fun isDateChanged(item: ChatMessage, previousItem: ChatMessage?): Boolean {
        val previousDate = previousItem?.sentDate ?: return true
        val sentDate = item.sentDate
        return sentDate != null && !sentDate.isSameDay(previousDate)
    }
}
