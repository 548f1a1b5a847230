/*
 * Shows one list row per QES document, where only the number of documents matters. Rows hold no
 * document data, just a numbered title and an underlined view link. The count is set through
 * updateNumberOfDocs, and each row reports its zero-based position through the click callback
 * given to the constructor.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkQesDocsRvItemBinding

internal class QESDocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (pos: Int) -> Unit,
) : RecyclerView.Adapter<QESDocumentsAdapter.ViewHolder>() {

    /**
     * The row count comes straight from the stored number, so zero gives an empty list.
     */
    override fun getItemCount(): Int = numberOfDocs

    override fun onBindViewHolder(holder: QESDocumentsAdapter.ViewHolder, position: Int) =
        holder.bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OnboardSdkQesDocsRvItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return ViewHolder(itemBinding = binding, onViewDocumentClicked = onViewDocumentClicked)
    }

    fun updateNumberOfDocs(number: Int) {
        // A count equal to the current one or below zero is ignored. Any other change rebinds
        // every row, because rows carry no per-item identity to compare.
        if (numberOfDocs == number) return
        if (number < 0) return
        numberOfDocs = number
        notifyDataSetChanged()
    }

    internal class ViewHolder(
        private val itemBinding: OnboardSdkQesDocsRvItemBinding,
        private val onViewDocumentClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            with(itemBinding) {
                val context = root.context
                // The title is numbered from one, so position 0 shows as document 1 and position 2
                // as document 3.
                tvContractName.text = context.getString(
                    R.string.onboard_sdk_qes_documents_list_item_title,
                    position + 1
                )
                val viewDocument =
                    SpannableString(context.getString(R.string.onboard_sdk_qes_documents_list_item_view_doc))
                // The underline covers the whole link text, from index 0 to its length.
                viewDocument.setSpan(UnderlineSpan(), 0, viewDocument.length, 0)
                tvViewDoc.text = viewDocument
                // The listener captures the position from this bind, so the callback gets the
                // zero-based index and not the displayed number.
                tvViewDoc.setOnClickListener { onViewDocumentClicked(position) }
            }
        }
    }
}
