/*
 * Renders a sent chat bubble with its message text and sent time, plus a detail line with the sent
 * date. Phone numbers become links when the message allows it.
 */
package ui.journey.holder

import android.view.View
import app.adapter.ItemAdapter
import app.chat5.ChatMessage
import app.databinding.SentChatDetailItemBinding
import com.cydaza.hermes.domain.extension.applyLinks
import com.cydaza.hermes.domain.extension.getMessageText
import app.utils.formatDate
import app.utils.formatTime

class SentChatDetailViewHolder(private val view: View) : BaseItemViewHolder<ChatMessage>(view) {

    override fun bind(item: ChatMessage, onClickListener: ItemAdapter.OnItemClickListener<ChatMessage>?) {
        with(SentChatDetailItemBinding.bind(view)) {
            chat.message.text = item.getMessageText()

            // If sentDate is null, both the time and the detail text are set to null, which leaves
            // the fields empty.
            val formattedTime = item.sentDate?.formatTime(view.context)
            chat.time.text = formattedTime

            val formattedDate = item.sentDate?.formatDate(view.context)
            detail.text = formattedDate

            if (item.isPhoneLinkable) {
                // Sent bubbles use the light link color, while the received holders pass false.
                chat.message.applyLinks(item, onClickListener, useLightLinkColor = true)
            }
        }
    }

}
