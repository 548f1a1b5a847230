/*
 * Shows a MessageSuggestion's text as a title row and sends taps to the listener. It works the
 * same way as the clickable title holder but uses a different layout binding.
 */
package ui.journey.holder

import android.view.View
import app.adapter.ItemAdapter
import app.chat5.MessageSuggestion
import app.databinding.TitleItemBinding

class TitleViewHolder(private val view: View) : BaseItemViewHolder<MessageSuggestion>(view) {

    override fun bind(item: MessageSuggestion, onClickListener: ItemAdapter.OnItemClickListener<MessageSuggestion>?) {
        with(TitleItemBinding.bind(view)) {
            title.text = item.text
            // The handler is set again on every bind so that taps report the currently bound item.
            root.setOnClickListener { onItemClick(onClickListener, item, it) }
        }
    }

    /**
     * The view argument is ignored, and when the listener is null the tap is dropped.
     */
    private fun onItemClick(listener: ItemAdapter.OnItemClickListener<MessageSuggestion>?, item: MessageSuggestion, view: View) {
        listener?.onItemClick(item)
    }
}
