package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b.video_selfie_progress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieProgressItemBinding
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_progress.VideoSelfieProgressItemState

/**
 * The video selfie progress list (variant B): one bar per step, grey while the step waits or runs,
 * green with a check mark once it is done, red when the video selfie ended without it.
 */
class VideoSelfieProgressAdapter(
    private val context: Context,
    items: List<VideoSelfieProgress>
) : RecyclerView.Adapter<VideoSelfieProgressAdapter.ViewHolder>() {

    private val steps: MutableList<VideoSelfieProgress> = items.toMutableList()

    class ViewHolder(val binding: OnboardSdkVideoSelfieProgressItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(OnboardSdkVideoSelfieProgressItemBinding.inflate(LayoutInflater.from(context), parent))

    override fun getItemCount(): Int = steps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        when (steps[position].state) {
            VideoSelfieProgressItemState.COMPLETED -> {
                binding.progressBar.setImageResource(R.drawable.onboard_sdk_video_selfie_progress_bar_green)
                binding.progressItemIcon.setImageResource(R.drawable.onboard_sdk_checkmark_green)
                binding.progressItemIcon.visibility = View.VISIBLE
            }
            VideoSelfieProgressItemState.FAILED -> {
                binding.progressBar.setImageResource(R.drawable.onboard_sdk_video_selfie_progress_bar_red)
                binding.progressItemIcon.visibility = View.INVISIBLE
            }
            else -> {
                binding.progressBar.setImageResource(R.drawable.onboard_sdk_video_selfie_progress_bar)
                binding.progressItemIcon.visibility = View.INVISIBLE
            }
        }
    }

    /** Marks the step of the given scan state as running (a state with no step is ignored). */
    fun startVideoSelfieProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        setState(videoSelfieScanState, VideoSelfieProgressItemState.IN_PROGRESS)
    }

    /** Marks the step of the given scan state as done (a state with no step is ignored). */
    fun finishVideoSelfieProgressStep(videoSelfieScanState: VideoSelfieScanState) {
        setState(videoSelfieScanState, VideoSelfieProgressItemState.COMPLETED)
    }

    fun areAllStepsCompleted(): Boolean =
        steps.all { it.state == VideoSelfieProgressItemState.COMPLETED }

    /** Ends the list: every step that is not done is shown as left undone. */
    fun completeVideoSelfieProgress() {
        steps.forEachIndexed { index, step ->
            if (step.state != VideoSelfieProgressItemState.COMPLETED) {
                steps[index] = step.withState(VideoSelfieProgressItemState.FAILED)
                notifyItemChanged(index)
            }
        }
    }

    private fun setState(videoSelfieScanState: VideoSelfieScanState, state: VideoSelfieProgressItemState) {
        val index = steps.indexOfFirst { it.videoSelfieScanState == videoSelfieScanState }
        if (index < 0) {
            return
        }
        steps[index] = steps[index].withState(state)
        notifyItemChanged(index)
    }
}
