/*
 * Shows the end-of-run card. The avatar slides to the left of the background bubble while the
 * bubble collapses around the avatar and a title label. The label is placed and faded in only
 * after the avatar's 300 ms slide completes. A tap inside the bubble's rotated bounds invokes
 * buttonClicked. destroy() calls update() on the background and then on each sprite in views.
 */
package app.scene

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import bubble.CollapsibleBubbleView
import app.resources.Colors
import app.norvezo.NorveZoConfig
import app.pelvivia.TrackPosition
import app.pelvivia.TrackSprite
import game.sprites.TextSprite
import ui.extensions.toPxFloat
import ui.extensions.toPxInt

class GameOverScene(
    private val context: Context,
    private val config: NorveZoConfig,
    private val backgroundObject: CollapsibleBubbleView,
    private val avatar: TrackSprite,
    private val buttonClicked: () -> Unit
) : BaseScene() {

    companion object {
        private val smallSpacing = toPxFloat(8f)
        private val largeSpacing = toPxFloat(16f)
        private val interpolator = FastOutSlowInInterpolator()
    }

    private val label = TextSprite(
        context,
        context.getString(config.entryPointTitle),
        ResourcesCompat.getColor(context.resources, Colors.TEXT, null),
        textSize = toPxFloat(16f),
        x = 0f,
        y = 0f
    )

    private val backgroundX = backgroundObject.topPosition
    private val backgroundY = backgroundObject.bottomEdge
    /**
     * The sum of avatar offset, avatar width, small gap, label width and large gap is the target
     * passed to animateCollapse in start(), so the collapsed bubble leaves room for avatar and
     * label side by side.
     */
    private val contentHeight = avatar.heightFactor + avatar.width + smallSpacing + label.width + largeSpacing

    override val background get() = backgroundObject

    override val views get() = listOf(
        avatar, label
    )

    override fun isInteractive() = false

    /**
     * A tap counts only inside the background's rotated bounds; it returns true after calling
     * buttonClicked and false otherwise.
     */
    override fun onTap(x: Float, y: Float): Boolean {
        if (backgroundObject.getRotatedBounds().contains(x, y)) {
            buttonClicked()
            return true
        }

        return false
    }

    override fun start() {
        avatar.animateToPosition(
            (backgroundX + avatar.heightFactor),
            (backgroundY - avatar.height - avatar.getGap()),
            interpolator,
            300L,
            {
                // The label is positioned here, after the avatar arrives, so its x lies just past
                // the avatar's right edge plus smallSpacing; its y centres it on the bubble's
                // height and then lifts it by 2 px.
                label.setPosition(
                    (backgroundObject.topPosition + avatar.heightFactor + avatar.width + smallSpacing),
                    backgroundObject.bottomPosition + backgroundObject.height / 2 - label.height / 2 - 2.toPxInt()
                )

                label.animateAlphaTo(1f, durationInMillis = 200L)
            })

        avatar.updatePosition(TrackPosition.DOWN)
        backgroundObject.animateCollapse(300L, interpolator, contentHeight) { }
        avatar.animateAlphaTo(1f, durationInMillis = 300L)
        // The alpha is zeroed after the animations are started; the completion callback later
        // fades the label to 1 over 200 ms.
        label.alpha = 0f
    }

    override fun stop() {
        // Only avatar movement is cancelled; the bubble collapse and the alpha fades are left to
        // run.
        avatar.clearMovement()
    }

    override fun destroy() {
        backgroundObject.update()
        views.forEach { it.update() }
    }
}
