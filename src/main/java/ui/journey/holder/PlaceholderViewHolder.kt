/*
 * Fills a placeholder row with a fixed string resource.
 */
package ui.journey.holder

import android.view.View
import app.adapter.ItemAdapter
import app.chat5.ChatMessage
import app.databinding.PlaceholderItemBinding
import app.resourceids.R

class PlaceholderViewHolder(private val view: View) : BaseItemViewHolder<ChatMessage>(view) {

    override fun bind(item: ChatMessage, onClickListener: ItemAdapter.OnItemClickListener<ChatMessage>?) {
        with(PlaceholderItemBinding.bind(view)) {
            // The bound message and the listener are ignored, so every placeholder row shows the
            // same text.
            placeholder.text = view.context.getText(R.string.placeholder_text)
        }
    }
}
