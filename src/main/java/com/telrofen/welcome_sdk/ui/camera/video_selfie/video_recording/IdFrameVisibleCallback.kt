/*
 * Once the ID frame's visible rect is known, cuts a rounded-rect hole of that rect into the
 * overlay, shows the overlay and frame view, and stores a face-position constraint derived from
 * the view's bounds on the fragment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint

internal class IdFrameVisibleCallback (
    private val binding: OnboardSdkFragmentVideoRecordingBinding,
    private val fragment: VideoRecordingFragment,
    private val view: View
): (rect: Rect) -> Unit {
    override fun invoke(frameRect: Rect) {
        binding.overlayImageView.setRoundedRect(frameRect, fragment.resources.getDimension(R.dimen.onboard_sdk_video_selfie_id_vignette_corners_rounding_radius).toInt())
        binding.overlayImageView.setMode(OverlayWithHoleImageView.Mode.ROUNDED_RECT)
        binding.overlayImageView.visibility = View.VISIBLE
        view.visibility = View.VISIBLE
        val constraint = FacePositionConstraint(view.left, view.top, view.right, view.bottom).apply {
            // The constraint starts from the view's layout bounds and is scaled by the inverse
            // camera scale with bias 0.5 (factor 1 when mPreview is null). It is then offset by
            // the negated preview offset and scaled from the origin by previewToLayoutScale, in
            // that order.
            scaleWithVerticalBias(1 / (fragment.mPreview?.cameraScale ?: 1f), 0.5f)
            offsetBy(-fragment.previewOffsetX, -fragment.previewOffsetY)
            scaleFromOrigin(fragment.previewToLayoutScale)
        }
        fragment.showCustomUiElementsThatDoNotOverlap(binding, view)
        // Stored only after the frame and custom UI are made visible.
        fragment.positionConstraint = constraint
    }
}
