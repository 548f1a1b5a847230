package com.telrofen.welcome_sdk.ui.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.hardware.Camera
import android.widget.FrameLayout

/**
 * The view a camera fragment's camera draws on ([CameraFragment.mPreview]). The video selfie
 * screens zoom it out while an ID is shown in front of the camera: the scale is prepared first
 * ([prepareCameraPreviewScaleAnimation]) and then animated ([animateCameraPreviewScale]), about a
 * pivot that follows the preview's vertical bias in its layout ([setVerticalBias]).
 */
open class CameraPreview(context: Context) : FrameLayout(context) {

    /** The scale the preview is drawn at now (1 = fills its layout). */
    var cameraScale: Float = 1f
        private set

    /** The camera's rotation against the display in degrees (0, 90, 180, 270), set when the camera is opened. */
    var cameraRotation: Int = 0

    /** The size the camera delivers preview frames at, set when the camera is opened. */
    var previewSize: Camera.Size? = null

    /**
     * The scale the camera frames are drawn at so that they fill this view (the larger of the two
     * axis ratios, the frame being turned when the camera is rotated sideways); 1 until both the
     * frame size and the view size are known.
     */
    val cameraPreviewScale: Float
        get() {
            val size = previewSize ?: return 1f
            val sideways = cameraRotation % 180 != 0
            val frameWidth = if (sideways) size.height else size.width
            val frameHeight = if (sideways) size.width else size.height
            if (width == 0 || height == 0 || frameWidth == 0 || frameHeight == 0) return 1f
            return maxOf(width.toFloat() / frameWidth, height.toFloat() / frameHeight)
        }

    private var targetScale = 1f
    private var verticalBias = 0.5f

    /** Where the preview sits vertically in its layout (0 top .. 1 bottom): the scale's pivot. */
    fun setVerticalBias(bias: Float) {
        verticalBias = bias
        pivotX = width / 2f
        pivotY = height * bias
    }

    /** The scale the next [animateCameraPreviewScale] goes to. */
    fun prepareCameraPreviewScaleAnimation(scale: Float) {
        targetScale = scale
    }

    /** Animates the preview to the prepared scale, then runs [onEnd]. */
    fun animateCameraPreviewScale(onEnd: () -> Unit) {
        animate().cancel()
        setVerticalBias(verticalBias)
        val animator = animate().scaleX(targetScale).scaleY(targetScale)
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animator.setListener(null)
                cameraScale = targetScale
                onEnd()
            }
        })
        animator.start()
    }
}
