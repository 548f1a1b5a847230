/*
 * Base for sprites that hop between an upper and a lower track with a 100 ms fast-out-linear-in
 * animation. position records the target track and is set before each animation starts, so it
 * names the destination even while the sprite is still moving. moveToTrack reads it to choose the
 * other track.
 */
package app.pelvivia

import android.graphics.Bitmap
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import game.sprites.BitmapSprite
import game.sprites.Sprite
import ui.extensions.toPxFloat

abstract class TrackSprite(bitmap: Bitmap, x: Float, y: Float) :
    BitmapSprite(bitmap, x, y) {

    open val inset: Float = toPxFloat(11.0F)
    private val durationMs = 100L
    private val interpolator = FastOutLinearInInterpolator()
    var position: TrackPosition? = TrackPosition.DOWN
    abstract val heightFactor: Float
    open val baseY: Float = 0.0F

    fun getGap(): Float = inset - baseY

    fun getTravel(): Float = bottom - baseY

    fun updatePosition(position: TrackPosition) {
        this.position = position
    }

    fun moveToTop(topTrack: Sprite, onFinish: () -> Unit) {
        position = TrackPosition.UP
        // The target is the track's centerYOrigin minus the sprite height, shifted by baseY;
        // centerYOrigin 200, height 50 and baseY 0 give 150.
        val topPosition = topTrack.centerYOrigin - height + baseY

        animateToPosition(left, topPosition, interpolator, durationMs, onFinish)
    }

    fun moveToBottom(bottomTrack: Sprite, onFinish: () -> Unit) {
        position = TrackPosition.DOWN
        val bottomPosition = bottomTrack.centerYOrigin - height + baseY

        animateToPosition(left, bottomPosition, interpolator, durationMs, onFinish)
    }

    /**
     * A null position matches neither branch, so nothing moves and onFinish is not invoked.
     */
    fun moveToTrack(topTrack: Sprite, bottomTrack: Sprite, onFinish: () -> Unit) =
        when (position) {
            TrackPosition.UP -> moveToBottom(bottomTrack, onFinish)
            TrackPosition.DOWN -> moveToTop(topTrack, onFinish)
            else -> {}
        }
}
