/*
 * Results screen that grows a bubble background and then reveals a score badge, frame, title and
 * formatted score over it. A tap while the scene is loaded fades everything out and then calls
 * resultsClicked. A three-value state machine gates taps. start resets it to LOADING, the expand
 * animation's callback moves it to LOADED, and the first accepted tap moves it to EXITING. All
 * sprite positions are derived from the background's expanded bounds, so start must run before the
 * sprites are drawn.
 */
package app.scene

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.norvezo.NorveZoConfig
import app.pelvivia.TrackSprite
import bubble.CollapsibleBubbleView
import app.resources.Colors
import app.resources.DrawableIds
import game.sprites.BitmapSprite
import game.sprites.Sprite
import game.sprites.TextSprite
import game.sprites.Visibility
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ui.extensions.resourceToBitmap
import ui.extensions.toPxFloat
import ui.extensions.toPxInt

/**
 * Results scene that reveals the final score.
 */
class ScoreScene(
    private val context: Context,
    private val config: NorveZoConfig,
    private val backgroundObject: CollapsibleBubbleView,
    private val avatar: TrackSprite,
    private val score: Int,
    private val resultsClicked: () -> Unit
) : BaseScene() {
    /**
     * Taps are ignored unless this is LOADED, so a second tap during the fade-out cannot call
     * resultsClicked again.
     */
    private var state: SceneState = SceneState.LOADING
    private val badge = BitmapSprite(context.resourceToBitmap(DrawableIds.scoreBadge), 0f, 0f)
    private val frame = BitmapSprite(context.resourceToBitmap(DrawableIds.scoreFrame), 0f, 0f)
    private val titleLabel = TextSprite(
        context = context,
        text = context.getString(config.resultsTitle),
        color = ResourcesCompat.getColor(context.resources, Colors.scoreTitle, null),
        textSize = 13f.toPxFloat(),
        x = 0f,
        y = 0f
    )
    private val scoreLabel = TextSprite(
        context = context,
        text = formatScore(score),
        color = ResourcesCompat.getColor(context.resources, Colors.scoreValue, null),
        textSize = 23f.toPxFloat(),
        x = 0f,
        y = 0f
    )

    override val background: CollapsibleBubbleView
        get() = backgroundObject

    /**
     * A new list is built on every read, in fixed draw order: badge, frame, title, score.
     */
    override val views: List<Sprite>
        get() = listOf(badge, frame, titleLabel, scoreLabel)

    private val backgroundLeft: Float
        get() = background.startInset

    val backgroundRight: Float
        get() = background.expandedRight

    private val backgroundBottom: Float
        get() = background.expandedBottom

    val backgroundTop: Float
        get() = background.startPosition

    override fun onTap(x: Float, y: Float): Boolean {
        return when (state) {
            SceneState.LOADED -> {
                state = SceneState.EXITING
                titleLabel.animateAlphaTo(0f, durationInMillis = EXIT_DURATION_MS)
                scoreLabel.animateAlphaTo(0f, durationInMillis = EXIT_DURATION_MS)
                badge.animateAlphaTo(0f, durationInMillis = EXIT_DURATION_MS)
                // Only the frame's fade carries the completion callback. All four fades share
                // EXIT_DURATION_MS, so resultsClicked runs once the whole fade-out ends.
                frame.animateAlphaTo(0f, durationInMillis = EXIT_DURATION_MS) {
                    resultsClicked()
                }
                true
            }

            SceneState.LOADING, SceneState.EXITING -> false
        }
    }

    /**
     * Hides and zeroes the alpha of every sprite before placing them, so nothing shows while the
     * background expands.
     */
    override fun start() {
        state = SceneState.LOADING
        avatar.alpha = 0f
        badge.visibility = Visibility.INVISIBLE
        frame.visibility = Visibility.INVISIBLE
        titleLabel.visibility = Visibility.INVISIBLE
        scoreLabel.visibility = Visibility.INVISIBLE

        // The badge starts just past the right edge and the frame sits one frame-width left of the
        // left edge. After expansion they slide in to their final positions, 24dp inside the right
        // edge and flush with the left edge.
        badge.setPosition(backgroundRight, backgroundTop + 24f.toPxFloat())
        frame.setPosition(
            backgroundLeft - frame.width,
            backgroundBottom - frame.height
        )
        // The title sits above the expanded centre by its own height plus 8dp. The score's top
        // sits a quarter of its height above the centre, so the score hangs mostly below it.
        titleLabel.setPosition(
            background.expandedCenterX - titleLabel.width / 2,
            background.expandedCenterY - titleLabel.height - 8.toPxInt()
        )
        scoreLabel.setPosition(
            background.expandedCenterX - scoreLabel.width / 2,
            background.expandedCenterY - scoreLabel.height / 4
        )
        badge.alpha = 0f
        frame.alpha = 0f
        titleLabel.alpha = 0f
        scoreLabel.alpha = 0f

        // Taps stay rejected until this completion callback sets LOADED, at the same moment the
        // sprites become visible and begin sliding and fading in over REVEAL_DURATION_MS.
        background.animateExpand(
            duration = ENTER_DURATION_MS,
            interpolator = interpolator
        ) {
            state = SceneState.LOADED
            badge.visibility = Visibility.VISIBLE
            frame.visibility = Visibility.VISIBLE
            titleLabel.visibility = Visibility.VISIBLE
            scoreLabel.visibility = Visibility.VISIBLE
            badge.animateToPosition(
                backgroundRight - badge.width - 24f.toPxFloat(),
                backgroundTop + 24f.toPxFloat()
            )
            frame.animateToPosition(backgroundLeft, backgroundBottom - frame.height)
            badge.animateAlphaTo(1f, durationInMillis = REVEAL_DURATION_MS)
            frame.animateAlphaTo(1f, durationInMillis = REVEAL_DURATION_MS)
            titleLabel.animateAlphaTo(1f, durationInMillis = REVEAL_DURATION_MS)
            scoreLabel.animateAlphaTo(1f, durationInMillis = REVEAL_DURATION_MS)
        }
    }

    override fun stop() = Unit

    /**
     * Calls update on the background and then on each sprite in views order.
     */
    override fun destroy() {
        background.update()
        views.forEach { it.update() }
    }

    enum class SceneState {
        LOADING,
        LOADED,
        EXITING
    }

    /**
     * Uses the default locale's number pattern and symbols, so grouping follows the device. For
     * example, 1234567 becomes "1,234,567" under an English locale and "1.234.567" under German.
     */
    fun formatScore(score: Int): String {
        val formatter = DecimalFormat()
        formatter.decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault())
        return formatter.format(score)
    }

    private companion object {
        const val ENTER_DURATION_MS = 300L
        const val REVEAL_DURATION_MS = 500L
        const val EXIT_DURATION_MS = 300L
        val interpolator = FastOutSlowInInterpolator()
    }
}
