/*
 * Shows numberOfDocs rows in a RecyclerView, one per document. Each row has a numbered title and
 * an underlined link that passes the row's position to onViewDocumentClicked. The row count
 * changes only through updatedNumberOfDocs, which redraws the list.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkAesDocsRvItemBinding

/**
 * @suppress
 */
internal class DocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (docIndex: Int) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OnboardSdkAesDocsRvItemBinding.inflate(inflater, parent)

        return ViewHolder(binding, onViewDocumentClicked)
    }

    override fun getItemCount(): Int {
        return numberOfDocs
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    internal class ViewHolder(
        private val binding: OnboardSdkAesDocsRvItemBinding,
        private val onViewDocumentClicked: (docIndex: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The title counts from one, so position 0 is shown as document 1.
         */
        fun bind(position: Int) {
            val context = binding.root.context
            binding.documentTitle.text =
                context.getString(R.string.onboard_sdk_aes_documents_list_item_title, position + 1)
            val viewDocString =
                context.getString(R.string.onboard_sdk_aes_documents_list_item_view_doc)
            val viewDocSpannable = SpannableString(viewDocString).apply {
                // The underline covers the whole link text, and flags 0 is passed for the span.
                setSpan(UnderlineSpan(), 0, this.length, 0)
            }
            binding.viewDocument.text = viewDocSpannable
            binding.viewDocument.setOnClickListener {
                // The lambda keeps the position given at bind time, and binding the row again
                // replaces the listener with a new position.
                onViewDocumentClicked(position)
            }
        }
    }

    fun updatedNumberOfDocs(number: Int) {
        // Skips the redraw when the count is unchanged. Otherwise notifyDataSetChanged makes every
        // visible row bind again.
        if (numberOfDocs != number) {
            numberOfDocs = number
            notifyDataSetChanged()
        }
    }
}
