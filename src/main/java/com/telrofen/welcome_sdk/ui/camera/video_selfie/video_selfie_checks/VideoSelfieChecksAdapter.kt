/*
 * Shows a list of video selfie intro checks in a RecyclerView. addItems appends checks to the
 * adapter's own list. Each bound row gets its text from a string resource and its icon from an
 * image resource, and the row at the final position hides its divider.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksItemBinding

class VideoSelfieChecksAdapter : RecyclerView.Adapter<VideoSelfieChecksAdapter.VideoSelfieChecksViewHolder>() {
    /**
     * The adapter owns this list; only addItems grows it, and nothing here removes entries.
     */
    private val items = mutableListOf<VideoSelfieIntroCheck>()

    fun addItems(checks: List<VideoSelfieIntroCheck>) {
        items.addAll(checks)
        notifyItemRangeChanged(0, checks.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSelfieChecksViewHolder {
        return VideoSelfieChecksViewHolder(
            OnboardSdkVideoSelfieChecksItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: VideoSelfieChecksViewHolder, position: Int) {
        val item = items[position]
        // The row at items.size - 1 is flagged as last; with 3 items, only position 2 gets true.
        holder.bind(item, items.size - 1 == position)
    }

    class VideoSelfieChecksViewHolder(val binding: OnboardSdkVideoSelfieChecksItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(videoSelfieCheck: VideoSelfieIntroCheck, isLastItem: Boolean) {
            binding.checkText.text = binding.root.context.getString(videoSelfieCheck.text)
            binding.checkIcon.setImageResource(videoSelfieCheck.icon)
            // The last item has no divider below it
            if (isLastItem) binding.checkDivider.visibility = View.GONE
        }

    }
}
