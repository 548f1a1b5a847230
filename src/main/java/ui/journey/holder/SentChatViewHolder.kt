/*
 * Renders a sent chat bubble with only message text and sent time, and links phone numbers when
 * the message allows it.
 */
package ui.journey.holder

import android.view.View
import app.adapter.ItemAdapter
import app.chat5.ChatMessage
import app.databinding.SentChatItemBinding
import com.cydaza.hermes.domain.extension.applyLinks
import com.cydaza.hermes.domain.extension.getMessageText
import app.utils.formatTime

class SentChatViewHolder(private val view: View) : BaseItemViewHolder<ChatMessage>(view) {

    override fun bind(item: ChatMessage, onClickListener: ItemAdapter.OnItemClickListener<ChatMessage>?) {
        with(SentChatItemBinding.bind(view)) {
            message.text = item.getMessageText()

            // A missing sentDate clears the time field instead of leaving a recycled row's old
            // value.
            val formattedTime = item.sentDate?.formatTime(view.context)
            time.text = formattedTime

            if (item.isPhoneLinkable) {
                // This uses the light link color, the same as the sent detail holder.
                message.applyLinks(item, onClickListener, useLightLinkColor = true)
            }
        }
    }

}
