/*
 * Hosts a hint layout inside a MotionLayout that animates between collapsed and expanded states,
 * and cuts shapes out of its own drawing. expandHint applies the config's colors, icon and text
 * before starting the expand transition; if the hint is partly open, it first runs the collapse to
 * completion. dispatchDraw sends all child drawing through drawClipped. drawClipped removes a
 * circle at the left edge, any part of the hint container pushed past the left edge, and, when
 * hasAlertBubble is set, the alert bubble circle. setAlertBubbleStatus invalidates the view so the
 * clip is rebuilt on the next draw.
 */
package com.cydaza.rider.presentation.customviews.avatar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.cydaza.rider.R
import extensions.isNotNull
import motion.SimpleTransitionListener
import viewextensions.loadImage
import viewextensions.setVisible

class AvatarHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs) {

    var hasAlertBubble: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.avatar_account_hint, this, true)
        this.setWillNotDraw(false)
    }

    private fun setUIConfig(config: AvatarHintConfig) {

        findViewById<ImageView>(R.id.hintBackground)!!
            .backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, config.backgroundColor))

        val hintIcon = findViewById<ImageView>(R.id.hintIcon)

        hintIcon.loadImage(config.icon)
        // The icon view is hidden when the config carries no icon.
        hintIcon.setVisible(config.icon.isNotNull())
        findViewById<TextView>(R.id.hintText)!!.text = config.text.resolve(context)
        findViewById<TextView>(R.id.hintText)!!.setTextColor(ContextCompat.getColor(context, config.textColor))
    }

    fun addAlertBubbleClip(path: Path) {
        if(hasAlertBubble) {
            // With avatarHeight 40 and avatarWidth 40, x is 20, so the circle is centered at
            // (height - 20, 20) with radius 60.
            val x = AvatarView.avatarHeight / 2f
            val y = x
            val r = AvatarView.avatarWidth + x
            path.addCircle(height - x, y, r, Path.Direction.CW)
        }
    }

    // Draws the content with the hint circle, its overflow to the left and the alert bubble cut out
    fun drawClipped(canvas: Canvas?, drawContent: () -> Unit) {
        val path = Path()

        val centerX = height/2f
        val centerY = centerX
        // The radius is one pixel larger than half the height so the circle covers edge pixels; a
        // height of 48 gives a circle at (24, 24) with radius 25.
        path.addCircle(centerX,centerY, centerX + 1, Path.Direction.CW)
        // When the container has slid left of this view's origin, the strip from its left edge to
        // 0, full height, is also cut out.
        if(findViewById<LinearLayout>(R.id.hintContainer)!!.left < 0) {
            path.addRect(
                findViewById<LinearLayout>(R.id.hintContainer)!!.left.toFloat(), 0f,
                0f, height.toFloat(), Path.Direction.CW
            )
        }

        addAlertBubbleClip(path)
        canvas?.save()
        // DIFFERENCE skips drawing everything inside the path, and save/restore keeps this clip
        // from leaking into later drawing; a null canvas draws unclipped.
        canvas?.clipPath(path, Region.Op.DIFFERENCE)
        drawContent.invoke()
        canvas?.restore()
    }

    override fun dispatchDraw(canvas: Canvas?) {
        drawClipped(canvas) { super.dispatchDraw(canvas) }
    }

    fun collapseHint(
        animated: Boolean = true,
        transitionDuration: Int = DEFAULT_TRANSITION_DURATION
    ) {
        if (animated) {
            setTransitionDuration(transitionDuration)
            setTransition(R.id.collapseTransition)
            // Clearing the listener stops a pending expand, queued by expandHint after a collapse,
            // from firing.
            setTransitionListener(null)
            transitionToState(R.id.hintCollapsed)
        } else {
            setTransitionListener(null)
            setTransition(R.id.collapseTransition)
            // Jumps straight to progress 0 of the collapse transition, the value expandHint treats
            // as fully collapsed.
            progress = 0f
        }
    }

    fun expandHint(
        config: AvatarHintConfig,
        animated: Boolean = true,
        transitionDuration: Int = DEFAULT_TRANSITION_DURATION
    ) {
        if (animated) {
            setTransitionDuration(transitionDuration)
            val expand = {
                setUIConfig(config)
                post {
                    setTransition(R.id.expandTransition)
                    transitionToState(R.id.hintExpanded)
                }
            }
            // Nonzero progress means the hint is not fully collapsed, so it collapses first and
            // expands only once progress reaches 0.
            if (progress != 0f) {
                setTransition(R.id.collapseTransition)
                transitionToState(R.id.hintCollapsed)
                setTransitionListener(object : SimpleTransitionListener {
                    override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                        // Completion events that leave progress above 0 are ignored; the listener
                        // removes itself before expanding so it fires once.
                        if (layout?.progress == 0f) {
                            setTransitionListener(null)
                            expand()
                        }
                    }
                })
            } else {
                expand()
            }
        } else {
            // Without animation the hint jumps to the end of the expand transition.
            setUIConfig(config)
            setTransition(R.id.expandTransition)
            progress = 1f
        }
    }

    fun setAlertBubbleStatus(status:Boolean){
        hasAlertBubble = status
        this.invalidate()
    }

    companion object {
        /**
         * Duration in milliseconds, passed to setTransitionDuration.
         */
        const val DEFAULT_TRANSITION_DURATION = 300
    }
}
