/*
 * Shows a loading card. start() hides the avatar and this scene's three sprites, lays the sprites
 * out against the background's expanded geometry and then expands the background. When expansion
 * completes, the spinner and both text lines become visible and fade in over 500 ms. The finish
 * title is split on newlines into the two text lines. Taps are never consumed, and destroy()
 * refreshes the background followed by each sprite.
 */
package app.scene

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import bubble.CollapsibleBubbleView
import app.resources.Colors
import app.resources.DrawableIds
import app.norvezo.NorveZoConfig
import app.pelvivia.TrackSprite
import game.sprites.BitmapSprite
import game.sprites.TextSprite
import game.sprites.Visibility
import ui.extensions.resourceToBitmap
import ui.extensions.toPxFloat
import ui.extensions.toPxInt

class LoadingScene(
    context: Context,
    config: NorveZoConfig,
    backgroundObject: CollapsibleBubbleView,
    private val avatar: TrackSprite
) : BaseScene() {

    companion object {
        private const val shortDuration = 300L
        private const val longDuration = 500L

        private val interpolator = FastOutSlowInInterpolator()
    }

    private enum class LoadingState {
        LOADING, LOADED
    }

    override val background: CollapsibleBubbleView = backgroundObject

    private var state = LoadingState.LOADING
    private val spinner = BitmapSprite(context.resourceToBitmap(DrawableIds.SPINNER), 0f, 0f)
    /**
     * Only the first and last pieces are shown: "A\nB\nC" gives "A" and "C", while a title with no
     * newline puts the same text on both lines.
     */
    private val text = context.getString(config.finishTitle).split("\n")

    private val firstLine = TextSprite(
        context,
        text.first(),
        ResourcesCompat.getColor(context.resources, Colors.TEXT, null),
        toPxFloat(18f),
        0f,
        0f
    )
    private val secondLine = TextSprite(
        context,
        text.last(),
        ResourcesCompat.getColor(context.resources, Colors.TEXT, null),
        toPxFloat(18f),
        0f,
        0f
    )

    override val views get() = listOf(spinner, firstLine, secondLine)

    override fun onTap(x: Float, y: Float) = false

    override fun start() {
        state = LoadingState.LOADING
        // The avatar is not in this scene's views, so it stays invisible here; GameOverScene and
        // RunningScene fade it back to 1.
        avatar.alpha = 0f
        // The sprites are hidden and their alpha is zeroed below, so they cannot show before the
        // background finishes expanding and each fade starts from 0.
        spinner.visibility = Visibility.INVISIBLE
        firstLine.visibility = Visibility.INVISIBLE
        secondLine.visibility = Visibility.INVISIBLE

        // The spinner is right-aligned 26 px inside the expanded right edge and vertically centred
        // on the expanded centre line, because it appears only once expansion is complete.
        spinner.setPosition(
            background.expandedRight - spinner.width - 26.toPxInt(),
            (background.expandedCenterY - spinner.height / 2)
        )

        // The first line's bottom sits 4 px above the expanded centre, and the second line's top
        // sits 4 px below it; both are inset 32 px from startInset.
        firstLine.setPosition(
            background.startInset + 32.toPxInt(),
            (background.expandedCenterY - firstLine.height - 4.toPxInt())
        )

        secondLine.setPosition(
            background.startInset + 32.toPxInt(),
            (background.expandedCenterY + 4.toPxInt())
        )

        spinner.alpha = 0f
        firstLine.alpha = 0f
        secondLine.alpha = 0f

        // The completion callback switches to LOADED and reveals the sprites; nothing becomes
        // visible while the expansion is still running.
        background.animateExpand(shortDuration, interpolator) {
            state = LoadingState.LOADED

            spinner.visibility = Visibility.VISIBLE
            firstLine.visibility = Visibility.VISIBLE
            secondLine.visibility = Visibility.VISIBLE

            spinner.animateAlphaTo(1f, durationInMillis = longDuration)
            firstLine.animateAlphaTo(1f, durationInMillis = longDuration)
            secondLine.animateAlphaTo(1f, durationInMillis = longDuration)
        }
    }

    override fun stop() { }

    override fun destroy() {
        background.update()
        views.forEach { it.update() }
    }
}
