/*
 * Shows a message's text beside its sent time, with no link handling and no click handling.
 */
package ui.journey.holder

import android.view.View
import app.adapter.ItemAdapter
import app.chat5.ChatMessage
import app.databinding.TimestampItemBinding
import com.cydaza.hermes.domain.extension.getMessageText
import app.utils.formatTime

class TimestampViewHolder(private val view: View) : BaseItemViewHolder<ChatMessage>(view) {

    override fun bind(item: ChatMessage, onClickListener: ItemAdapter.OnItemClickListener<ChatMessage>?) {
        with(TimestampItemBinding.bind(view)) {
            message.text = item.getMessageText()
            // A null sentDate leaves the time empty, because the safe call yields null.
            val formattedTime = item.sentDate?.formatTime(view.context)
            time.text = formattedTime
        }
    }
}
