/*
 * Sets the overlay image's bottom margin to the height of the activity's bottom overlay after a
 * global layout, unregistering itself from that overlay's view tree.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.view.View
import android.view.ViewTreeObserver

import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity

internal class CenterCameraOverlayListener(private val fragment: VideoRecordingFragment): ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * If the activity is not a VideoSelfieActivity or has no binding, nothing is unregistered and
     * the margin is set from a null view.
     */
    override fun onGlobalLayout() {
        (fragment.activity as? VideoSelfieActivity)
            ?.binding?.bottomOverlay
            ?.apply{ viewTreeObserver?.removeOnGlobalLayoutListener(this@CenterCameraOverlayListener) }
            .positionAlterFrameAbovePreview()
    }

    // Without the activity's bottom overlay the margin falls back to 0
    private fun View?.positionAlterFrameAbovePreview() = (this?.height?.toFloat() ?: 0f)
        .let { bottomOverlayHeight -> fragment.binding?.overlayImageView?.setMarginBottom(bottomOverlayHeight) }
}
