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
     * split always yields at least one part, so first() and last() never throw. A single-line
     * title shows in both sprites, and middle lines of a longer title are dropped.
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
        // The avatar is hidden for the whole loading state.
        avatar.alpha2 = 0f
        // Sprites are hidden and transparent while the background expands. They become visible
        // only in the expand callback, then fade in.
        spinner.visibility = Visibility.INVISIBLE
        firstLine.visibility = Visibility.INVISIBLE
        secondLine.visibility = Visibility.INVISIBLE

        // Right-aligned 26dp inside the expanded edge and vertically centred.
        spinner.setPosition(
            background.getExpandedRight() - spinner.width - 26.toPxInt(),
            (background.getExpandedCenterY() - spinner.height / 2)
        )

        // The two lines sit around the expanded centre with an 8dp gap: the first ends 4dp above
        // it and the second starts 4dp below it.
        firstLine.setPosition(
            background.getStartInset() + 32.toPxInt(),
            (background.getExpandedCenterY() - firstLine.height - 4.toPxInt())
        )

        secondLine.setPosition(
            background.getStartInset() + 32.toPxInt(),
            (background.getExpandedCenterY() + 4.toPxInt())
        )

        spinner.alpha2 = 0f
        firstLine.alpha2 = 0f
        secondLine.alpha2 = 0f

        background.animateExpand(shortDuration, interpolator) {
            // LOADED is set only once the expand animation has finished.
            state = LoadingState.LOADED

            spinner.visibility = Visibility.VISIBLE
            firstLine.visibility = Visibility.VISIBLE
            secondLine.visibility = Visibility.VISIBLE

            spinner.animateAlphaTo(1f, duration = longDuration)
            firstLine.animateAlphaTo(1f, duration = longDuration)
            secondLine.animateAlphaTo(1f, duration = longDuration)
        }
    }

    override fun stop() { }

    override fun destroy() {
        background.release()
        views.forEach { it.release() }
    }
}
