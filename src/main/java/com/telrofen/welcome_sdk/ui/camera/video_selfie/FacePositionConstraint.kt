package com.telrofen.welcome_sdk.ui.camera.video_selfie

/**
 * Area a face must lie in, as left, top, right and bottom edges. The frame of a view is mapped into
 * preview space by scaling, offsetting and scaling again.
 */
class FacePositionConstraint(
    var left: Float,
    var top: Float,
    var right: Float,
    var bottom: Float
) {

    constructor(left: Int, top: Int, right: Int, bottom: Int) :
        this(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    /**
     * Scales the edges about the horizontal center and the point at verticalBias of the height
     * (0 = top, 1 = bottom).
     */
    fun scaleWithVerticalBias(scale: Float, verticalBias: Float) {
        val centerX = (left + right) / 2f
        val centerY = top + (bottom - top) * verticalBias
        left = centerX + (left - centerX) * scale
        right = centerX + (right - centerX) * scale
        top = centerY + (top - centerY) * scale
        bottom = centerY + (bottom - centerY) * scale
    }

    fun offsetBy(dx: Float, dy: Float) {
        left += dx
        right += dx
        top += dy
        bottom += dy
    }

    fun scaleFromOrigin(scale: Float) {
        left *= scale
        top *= scale
        right *= scale
        bottom *= scale
    }

    fun scaleFromCenter(scale: Float) {
        scaleWithVerticalBias(scale, 0.5f)
    }
}
