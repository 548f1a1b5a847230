/*
 * Base class for canvas sprites: it holds position, offset, alpha, visibility and the current
 * motion and alpha animations. It derives edges, centres and bounds from them. Callers call update
 * each frame to advance the animations, then drawWithGameAlpha, which applies the visibility
 * check, rotation and combined alpha before the subclass's drawContent. Starting a new movement or
 * alpha animation replaces the running one.
 */
package game.sprites

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.animation.AlphaAnimation as AlphaAnimation2
import app.animation.MotionAnimation

/**
 * width and height default to 0; subclasses override them, and the overriding getters replace
 * these stored values everywhere they are read.
 */
abstract class Sprite(
    initialX: Float,
    initialY: Float,
    open val width: Int = 0,
    open val height: Int = 0
) {
    var x: Float = initialX
    var y: Float = initialY
    var offsetX: Float = 0F
    var offsetY: Float = 0F
    var alpha: Float = 1f
    private var rotation: Float = 0f
    protected var movement: MotionAnimation? = null
    protected var alphaAnimation: AlphaAnimation2? = null
    var visibility: Visibility = Visibility.VISIBLE
    /**
     * The value -1 marks a sprite that has never been updated.
     */
    protected var lastUpdateNanos: Long = -1

    protected open val paint: Paint = Paint()

    val top get() = y + offsetY

    val left get() = x + offsetX

    val right get() = left + width

    val bottom get() = top + height

    /**
     * height / 2 is integer division, so a height of 5 adds 2. centerYOrigin ignores offsetY,
     * while centerY includes it.
     */
    val centerYOrigin get() = y + height / 2

    val centerY get() = top + height / 2

    val lastUpdateTime get() = lastUpdateNanos

    val pivotX get() = left + width / 2

    val rotationMatrix get() = Matrix().apply { postRotate(rotation, pivotX, centerY) }

    fun setPosition(x: Float, y: Float) {
        this.x = x
        this.y = y
    }

    fun clearMovement() {
        movement = null
    }

    /**
     * On the first call the timestamp is set before the animations run, so lastUpdateTime is never
     * -1 while they update; it is refreshed again after they finish.
     */
    open fun update() {
        if (lastUpdateTime == -1L) {
            lastUpdateNanos = System.nanoTime()
        }
        movement?.update(this)?.let {
            if (!it) movement = null
        }
        alphaAnimation?.update(this)?.let {
            if (!it) alphaAnimation = null
        }
        lastUpdateNanos = System.nanoTime()
    }

    /**
     * save and restore keep the rotation from carrying over to later draws on the same canvas.
     */
    private fun drawWithRotation(canvas: Canvas, draw: () -> Unit) {
        canvas.save()
        canvas.rotate(rotation, pivotX, centerY)
        draw()
        canvas.restore()
    }

    private fun draw(canvas: Canvas, draw: () -> Unit) {
        drawIfVisible(canvas) { drawWithRotation(canvas, draw) }
    }

    open fun getBounds() = RectF(left, top, right, bottom)

    /**
     * mapRect turns the rotated corners into the axis-aligned box that encloses them.
     */
    open fun getRotatedBounds() = RectF(left, top, right, bottom).also {
        rotationMatrix.mapRect(it)
    }

    /**
     * Unlike getRotatedBounds, this starts from getBounds, so a subclass override of getBounds
     * changes the collision area.
     */
    fun getCollisionBounds() = getBounds().also {
        rotationMatrix.mapRect(it)
    }

    /**
     * INVISIBLE returns without running draw.
     */
    fun drawIfVisible(canvas: Canvas, draw: () -> Unit) {
        when (visibility) {
            Visibility.VISIBLE -> draw()
            Visibility.INVISIBLE -> return
        }
    }

    abstract fun drawContent(canvas: Canvas, paint: Paint)

    fun drawWithGameAlpha(canvas: Canvas, gameAlpha: Float) {
        draw(canvas) {
            // Both factors scale 255; for example, alpha 0.5 with gameAlpha 0.8 gives 102.
            paint.alpha = (255 * alpha * gameAlpha).toInt()
            drawContent(canvas, paint)
        }
    }

    fun animateAlphaTo(
        toAlpha: Float,
        interpolator: Interpolator = FastOutSlowInInterpolator(),
        durationInMillis: Long = 500,
        onFinish: () -> Unit = {}
    ) {
        alphaAnimation =
            AlphaAnimation2(alpha, toAlpha, interpolator, durationInMillis, onFinish)
    }

    /**
     * This replaces any running movement, including a positional animation that has not finished.
     */
    fun startInfiniteMovement(movingVectorX: Int, movingVectorY: Int, velocity: Float) {
        movement = MotionAnimation.InfiniteMovement(movingVectorX, movingVectorY, velocity)
    }

    /**
     * It does nothing unless the current movement is an InfiniteMovement.
     */
    fun updateVelocity(velocity: Float) {
        (movement as? MotionAnimation.InfiniteMovement)?.setVelocity(velocity)
    }

    fun animateToPosition(
        toX: Float,
        toY: Float,
        interpolator: Interpolator = FastOutSlowInInterpolator(),
        durationInMillis: Long = 500,
        onFinish: () -> Unit = {}
    ) {
        movement = MotionAnimation.Animation(
            fromX = x,
            fromY = y,
            toX = toX,
            toY = toY,
            interpolator = interpolator,
            durationInMillis = durationInMillis,
            onFinish = onFinish
        )
    }

    /**
     * RectF.intersect reduces the first rectangle to the overlap and returns whether they touch;
     * the rectangle is freshly built, so the sprite's own state is unchanged.
     */
    open fun intersects(other: Sprite): Boolean {
        return getCollisionBounds().intersect(other.getCollisionBounds())
    }
}
