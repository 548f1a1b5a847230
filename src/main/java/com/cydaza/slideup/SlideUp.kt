/*
 * Moves a sliding panel with touch drags, flings and scripted calls, and snaps it between the
 * stops of its content. Container touches reach onTouch and handle touches reach the listener from
 * setupTouchListener; both feed handleTouchEvent. On down it records a baseline, on move it shifts
 * the panel, and on up it picks a stop and animates there. Four SliderAnimators send every frame
 * to onDragFree and differ only in their end: mark shown, mark hidden, or commit the position.
 * Each position change the container reports goes to the SlideUpListeners through dispatchSlide.
 */
package com.cydaza.slideup

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.math.abs
import kotlin.math.sqrt
import app.slideup.DragVelocityTracker
import app.slideup.SliderAnimator
import app.ui.utils.runOnNextGlobalLayout
import app.imageloader.makeInvisible
import app.imageloader.show

/**
 * Manages slide animations and interactions for a SlideUp container.
 */
class SlideUp(
    val sliderContainer: SliderContainer,
    private val listeners: MutableList<SlideUp.SlideUpListener> = mutableListOf(),
    private val autoSlideDuration: Int = 300,
    private var hideKeyboard: Boolean = false
) : View.OnTouchListener, SliderContainer.MovementDelegate {

    interface SlideUpListener {
        fun onSlide(slideUp: SlideUp, contentPosition: Float, sliderPosition: Float)
        fun onShown(slideUp: SlideUp)
        fun onHidden(slideUp: SlideUp)
    }

    /**
     * Raw Y of the last ACTION_DOWN, kept for the whole gesture so the scroll threshold measures
     * total travel.
     */
    private var lastDownRawY: Float = 0f
    private var lastRawY: Float = 0f
    /**
     * Content position at the latest tracked event; drags add their damped displacement to it, and
     * an ACTION_UP ending at the same value counts as a tap.
     */
    private var savedSliderY: Float = 0f
    /**
     * Target of the animation started last; dispatchSlide dismisses the keyboard while it is 0.
     */
    private var currentTargetY: Float = 0f
    private var velocityTracker: DragVelocityTracker = DragVelocityTracker()
    private var isUserSwipe: Boolean = false

    private val autoSlideAnimator =
        SliderAnimator(
            autoSlideDuration.toLong(),
            onUpdate = { value -> onDragFree(value) },
            onAnimationEnd = { onAutoSlideEnded() }
        )

    /**
     * Drives dragToEndInstant; its end clears the swipe flag and marks the slider hidden.
     */
    private val dragAnimator =
        SliderAnimator(
            autoSlideDuration.toLong(),
            onUpdate = { value -> onDragFree(value) },
            onAnimationEnd = { onDragFreeEnded() }
        )

    /**
     * Settles a released drag in half the duration (150 for the default 300, by integer division)
     * and commits the final value as a swipe.
     */
    private val stopMoveAnimator =
        SliderAnimator(
            autoSlideDuration / 2L,
            onUpdate = { value -> onDragFree(value) },
            onAnimationEnd = { value -> updatePosition(value, true) }
        )

    /**
     * Moves between stops for scripted calls at the same half duration, committing the final value
     * as not a swipe.
     */
    private val stopToStopAnimator =
        SliderAnimator(
            autoSlideDuration / 2L,
            onUpdate = { value -> onDragFree(value) },
            onAnimationEnd = { value -> updatePosition(value, false) }
        )


    /**
     * The container's own height, which reads 0 until the first layout.
     */
    private val maxSlideHeight: Float get() = sliderContainer.height.toFloat()

    /**
     * With height 800 and content position 300 this is 500.
     */
    val visibleHeight: Int get() = sliderContainer.height - sliderContainer.contentPositionY.toInt()

    val destinationY: Float get() = sliderContainer.resolveNextStop().position

    /**
     * Placement waits for the next global layout because maxSlideHeight is only known then; the
     * slider starts one full height down and invisible.
     */
    init {
        sliderContainer.setOnTouchListener(this)
        setupTouchListener()
        sliderContainer.onMovementDelegate = this
        sliderContainer.runOnNextGlobalLayout {
            sliderContainer.pivotY = 0f
            sliderContainer.setSliderPosition(maxSlideHeight)
            sliderContainer.makeInvisible()
        }
    }

    companion object

    fun <T : View> getSliderContainer(): T = sliderContainer as T

    fun addListener(listener: SlideUpListener) {
        listeners.add(listener)
    }

    /**
     * The handle reacts only when the content has at least one stop, and it passes fromHandlerView
     * = true so a tap can step to the next stop.
     */
    private fun setupTouchListener() {
        sliderContainer.setSliderTouchListener(View.OnTouchListener { _, event ->
            val sets = sliderContainer.sliderContent?.stops
            if (sets?.isNotEmpty() == true) {
                handleTouchEvent(true, event)
            } else {
                false
            }
        })
    }

    /**
     * Animations are cancelled first so none moves the slider after it is placed at
     * maxSlideHeight.
     */
    fun hideInstant() {
        animationCleanup()
        sliderContainer.setSliderPosition(maxSlideHeight)
        onHiddenState()
    }

    private fun dismissSoftwareKeyboard() {
        val imm = sliderContainer.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(sliderContainer.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private val isSliderIdle: Boolean
        get() = autoSlideAnimator.isRunning || dragAnimator.isRunning

    /**
     * True while an auto slide or a drag animation runs (what isSliderIdle reads).
     */
    fun isAnimating(): Boolean = isSliderIdle

    fun hideKeyboard() = dismissSoftwareKeyboard()


    /**
     * Events forwarded by the container only refresh the tracking baseline and never move the
     * slider.
     */
    override fun onTouchEvent(event: MotionEvent) {
        updateTracking(event)
    }

    /**
     * Uses exact float equality with the stop position; false when no content is attached.
     */
    fun atStop(stopIndex: Int): Boolean =
        sliderContainer.sliderContent?.let {
            sliderContainer.contentPositionY == sliderContainer.getStopPosition(stopIndex)
        } ?: false

    /**
     * True only for a non-null index whose stop position is greater than the current content
     * position.
     */
    fun isAboveStop(stopIndex: Int?): Boolean =
        sliderContainer.sliderContent?.let {
            stopIndex != null && sliderContainer.contentPositionY < sliderContainer.getStopPosition(stopIndex)
        } ?: false

    //region LISTENER CALLBACKS
    override fun onPositionChanged(contentPosition: Float, sliderPosition: Float) {
        dispatchSlide(contentPosition, sliderPosition)
    }
    //endregion

    fun wasUserSwipe(): Boolean = isUserSwipe

    /**
     * Both beginSlideUpBeforeVisible and resetDragState rely on this: no moves while detached or
     * while dragToEndInstant's animation runs.
     */
    fun beginDragMovement(): Boolean {
        return sliderContainer.isSliderAttached() && !dragAnimator.isRunning
    }

    /**
     * Listeners are told before currentState becomes HIDDEN; after that the container hides, the
     * content is notified and the slider is reset.
     */
    fun onHiddenState() {
        listeners.forEach { it.onHidden(this) }
        sliderContainer.currentState = SliderContainerState.HIDDEN
        sliderContainer.makeInvisible()
        sliderContainer.sliderContent?.onHidden()
        sliderContainer.resetSlider()
    }

    fun onDragFreeEnded() {
        isUserSwipe = false
        onHiddenState()
    }

    fun dispatchSlide(contentPosition: Float, sliderPosition: Float) {
        if (currentTargetY == 0f && hideKeyboard) {
            dismissSoftwareKeyboard()
        }
        listeners.forEach { it.onSlide(this, contentPosition, sliderPosition) }
    }

    fun updatePosition(position: Float, fromSwipe: Boolean) {
        isUserSwipe = fromSwipe
        sliderContainer.updateSliderPosition(position, fromSwipe)
    }

    fun onAutoSlideEnded() {
        isUserSwipe = false
        onShownState()
    }

    /**
     * State and visibility change before listeners and content are told, the reverse of
     * onHiddenState.
     */
    fun onShownState() {
        sliderContainer.currentState = SliderContainerState.SHOWN
        sliderContainer.show()
        listeners.forEach { it.onShown(this) }
        sliderContainer.sliderContent?.onShown()
    }

    fun stopAndSnapToNearest() {
        dragAnimator.finish()
    }

    /**
     * Marks shown only when attached and neither the drag nor the auto-slide animator runs; the
     * swipe flag is cleared either way.
     */
    fun resetDragState() {
        if (beginDragMovement() and !isSliderIdle) {
            onShownState()
        }
        isUserSwipe = false
    }

    fun onDragFree(value: Float) {
        sliderContainer.setSliderPosition(value)
    }

    fun handleSwipeTap() {
        val content = sliderContainer.sliderContent
        // With one stop or none, nothing moves.
        if (content != null && content.stateFlow.getValueSync().stops.size > 1) {
            initStopToStopAnimation(content.stateFlow.getValueSync().nextStopIndex(sliderContainer))
        }
    }

    //region TOUCH HANDLERS
    private fun updateTracking(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) lastDownRawY = event.rawY
        lastRawY = event.rawY
        // Saving the position here makes each tracked event a fresh drag baseline.
        savedSliderY = sliderContainer.contentPositionY
        // Movements of more than 20 pixels since the touch began count as scrolling
        val isScrolling = event.action != MotionEvent.ACTION_DOWN &&
                abs(lastRawY - lastDownRawY) > 20f
        sliderContainer.sliderContent?.onScroll(isScrolling)
    }

    /**
     * Moves by a relative offset, so from 400 a yTransition of -100 targets 300. Nothing happens,
     * not even onAnimationEnd, when no content is attached.
     */
    fun animate(yTransition: Int, onAnimationEnd: (() -> Unit)? = null) {
        sliderContainer.sliderContent?.post {
            animationCleanup()
            val startY = sliderContainer.contentPositionY
            currentTargetY = yTransition + startY
            stopToStopAnimator.animate(startY, currentTargetY) { onAnimationEnd?.invoke() }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // While the auto-slide or drag animator runs, touches are left unconsumed so a gesture
        // cannot fight the animation.
        if (isSliderIdle) {
            return false
        }
        return sliderContainer.sliderContent?.let { handleTouchEvent(false, event) } ?: false
    }

    fun handleTouchEvent(fromHandlerView: Boolean, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { updateTracking(event) }
            MotionEvent.ACTION_UP -> {
                val fling = velocityTracker.computeFling(lastRawY)
                val currentY = sliderContainer.contentPositionY
                // No movement since the last tracked event means a tap; only handle taps step
                // stops, and the event is not consumed.
                if (currentY == savedSliderY) {
                    if (fromHandlerView) handleSwipeTap()
                    return false
                }
                // The stop is chosen from the start position, the release position and the fling
                // together.
                val targetStop = sliderContainer.resolveStopPosition(savedSliderY, currentY, fling)
                currentTargetY = targetStop.position
                stopMoveAnimator.animate(currentY, currentTargetY)
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(event)
                val displacement = event.rawY - lastRawY
                val resolvedDisplacement = resolveDisplacement(displacement)
                // Positions at or below 0 are dropped, so the slider stays where it was for that
                // move.
                val newY = savedSliderY + resolvedDisplacement
                if (newY > 0) sliderContainer.setSliderPosition(newY)
            }
        }
        // Every other action, cancel included, is reported as consumed.
        return true
    }

    //endregion

    fun beginSlideUpBeforeVisible() {
        // Cancelling before the post stops older animations at once; the attachment check inside
        // runs later, after pending layout.
        animationCleanup()
        sliderContainer.sliderContent?.post {
            // A slider that was sent off screen (dragToEndInstant) after this was asked for stays off.
            if (!beginDragMovement()) return@post
            sliderContainer.show()
            currentTargetY = destinationY
            autoSlideAnimator.animate(sliderContainer.contentPositionY, currentTargetY)
        }
    }

    fun showContentState() {
        animationCleanup()
        sliderContainer.sliderContent?.post {
            sliderContainer.setSliderPosition(destinationY)
            onShownState()
        }
    }

    /**
     * The drag, settle and stop-to-stop animators are cancelled unconditionally, and the
     * auto-slide one only while it runs.
     */
    private fun animationCleanup() {
        dragAnimator.cancel()
        stopMoveAnimator.cancel()
        stopToStopAnimator.cancel()
        if (autoSlideAnimator.isRunning) {
            autoSlideAnimator.cancel()
        }
    }

    fun updateHandleVisibility(stopSize: Int) {
        sliderContainer.setHandlerIconVisibility(stopSize > 1)
    }

    private fun resolveDisplacement(difference: Float): Float =
        slideDisplacement(difference).resolvePosition()

    /**
     * The raw displacement passes through unchanged when the new position lies between bottomLimit
     * and topLimit. Between 0 and bottomLimit, the over-slide is the distance below bottomLimit;
     * any other position takes the distance above topLimit. For example, topLimit 600 and a drag
     * of 50 from 566 give newY 616 and an over-slide of 16.
     */
    private fun slideDisplacement(displacement: Float): SlideDisplacement {
        val newY = savedSliderY + displacement
        val topLimit = stopPositionOf(0)
        val bottomLimit = stopPositionOf(999)
        return when {
            newY in bottomLimit..topLimit -> SlideDisplacement.InRange(displacement)
            newY in 0f..bottomLimit -> SlideDisplacement.OverSlide(displacement, bottomLimit - newY)
            else -> SlideDisplacement.OverSlide(displacement, newY - topLimit)
        }
    }

    fun stopPositionOf(stop: Int): Float = sliderContainer.getStopPosition(stop)

    fun distanceToStop(content: SliderContent, stopIndex: Int): Float =
        abs(sliderContainer.contentPositionY - content.getStopPosition(stopIndex))

    sealed class SlideDisplacement(val displacement: Float, val overSlideValue: Float = 0f) {
        class InRange(displacement: Float) : SlideDisplacement(displacement)
        class OverSlide(displacement: Float, overSlideValue: Float) :
            SlideDisplacement(displacement, overSlideValue)

        // Keeps only the square root of the over-slide. Displacement 50 with over-slide 16 gives
        // 50 − 16 + 4 = 38, so the drag from 566 ends at 604, four past 600. A displacement of -50
        // mirrors this to -38.
        fun computeSettlePosition(): Float {
            val slowDown = sqrt(abs(overSlideValue))
            return when {
                displacement >= 0f -> displacement - overSlideValue + slowDown
                else -> displacement + overSlideValue - slowDown
            }
        }

        fun resolvePosition(): Float = when (this) {
            is OverSlide -> computeSettlePosition()
            is InRange -> displacement
        }
    }

    /**
     * With no content this returns without calling onAnimationEnd. Otherwise, after layout,
     * onAnimationEnd runs at once when stopIndex is null or the slider already sits exactly on
     * that stop.
     */
    fun initStopToStopAnimation(stopIndex: Int? = null, onAnimationEnd: (() -> Unit)? = null) {
        val content = sliderContainer.sliderContent
        if (content == null) {
            return
        }
        content.post {
            if (stopIndex != null &&
                sliderContainer.contentPositionY != content.getStopPosition(stopIndex).toFloat()
            ) {
                animationCleanup()
                currentTargetY = content.getStopPosition(stopIndex).toFloat()
                stopToStopAnimator.animate(sliderContainer.contentPositionY, currentTargetY) {
                    onAnimationEnd?.invoke()
                }
            } else {
                onAnimationEnd?.invoke()
            }
        }
    }

    fun collapse(stopIndex: Int) {
        initStopToStopAnimation(stopIndex)
    }

    fun moveToNearestStop(onAnimationEnd: (() -> Unit)? = null) {
        // Ignored while dragToEndInstant's animation runs.
        if (!dragAnimator.isRunning) {
            val content = sliderContainer.sliderContent
            if (content != null) {
                content.post {
                    // Picks the closest stop, the first one on ties: at 450 with stops at 200 and
                    // 500 the distances are 250 and 50, giving index 1. With no stops, nothing
                    // moves and onAnimationEnd never runs.
                    val nearestStop = (0 until content.stateFlow.getValueSync().stops.size).minByOrNull { index ->
                        distanceToStop(content, index)
                    }
                    if (nearestStop != null) {
                        autoSlideAnimator.cancel()
                        initStopToStopAnimation(nearestStop, onAnimationEnd)
                    }
                }
            }
        }
    }

    /**
     * Animates over the full duration rather than jumping, and beginDragMovement refuses moves
     * until the end marks the slider hidden.
     */
    fun dragToEndInstant() {
        animationCleanup()
        currentTargetY = maxSlideHeight
        dragAnimator.animate(sliderContainer.contentPositionY, currentTargetY)
    }
}
