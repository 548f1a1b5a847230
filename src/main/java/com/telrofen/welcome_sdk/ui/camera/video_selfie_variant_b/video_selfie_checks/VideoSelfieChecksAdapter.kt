/*
 * Shows a list of icon-and-text checks in a RecyclerView, with each row inflated from a generated
 * view binding. Callers append checks through addItems. Binding reads the check at each position
 * and works out whether it is the final row, so the holder can hide that row's divider.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_selfie_checks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksItemBinding

@StabilityInferred(parameters = 0)
class VideoSelfieChecksAdapter : RecyclerView.Adapter<VideoSelfieChecksAdapter.VideoSelfieChecksViewHolder>() {
    /**
     * Backing list; rows appear in the order checks were added.
     */
    private val items = mutableListOf<VideoSelfieIntroCheck>()

    override fun getItemCount(): Int {
        return items.size
    }

    fun addItems(checks: List<VideoSelfieIntroCheck>) {
        items.addAll(checks)

        // Notifies from position 0 over as many rows as were just passed in, so adding 3 checks
        // notifies positions 0 to 2.
        notifyItemRangeChanged(0, checks.size)
    }

    override fun onBindViewHolder(
        holder: VideoSelfieChecksViewHolder,
        position: Int,
    ) {
        val videoSelfieCheck = items[position]
        // A row is last when its position equals size minus one, so with 3 items only position 2
        // qualifies.
        val isLastItem = items.size - 1 == position

        holder.bind(videoSelfieCheck = videoSelfieCheck, isLastItem = isLastItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoSelfieChecksViewHolder {
        return VideoSelfieChecksViewHolder(
            OnboardSdkVideoSelfieChecksItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
            ),
        )
    }

    @StabilityInferred(parameters = 0)
    class VideoSelfieChecksViewHolder(
        val binding: OnboardSdkVideoSelfieChecksItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            videoSelfieCheck: VideoSelfieIntroCheck,
            isLastItem: Boolean,
        ) {
            binding.apply {
                // Both fields are resource ids: the text is resolved through the row's context,
                // and the icon is set directly.
                checkText.text = root.context.getString(videoSelfieCheck.text)
                checkIcon.setImageResource(videoSelfieCheck.icon)
                if (isLastItem) {
                    // The divider is removed from the layout only under the final row.
                    checkDivider.visibility = View.GONE
                }
            }
        }
    }
}
