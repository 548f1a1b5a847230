/*
 * Runs the game itself. start() builds two decor tracks, puts the avatar on the lower travel line,
 * creates an ObstacleManager over the tracks and expands the background. Only when expansion
 * completes do the tracks fade in, obstacles start, the timer start and the state become RUNNING.
 * While RUNNING a tap moves the avatar between tracks, and destroy() advances obstacles and
 * sprites, applies a spring offset to every actor and obstacle, and checks for a collision. A
 * collision stops the scene, vibrates, plays the crash spring and reports the run time in
 * milliseconds through bikeCrashed.
 */
package app.scene

import android.content.Context
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.animation.Direction
import app.animation.SpringOffsetAnimator
import bubble.CollapsibleBubbleView
import app.collision.CollisionChecker
import app.haptics.VibrationHelper
import app.norvezo.ObstacleManager
import app.norvezo.NorveZoConfig
import app.pelvivia.TrackPosition
import app.pelvivia.TrackSprite
import game.sprites.Sprite
import game.sprites.Visibility
import obstacles.ObstaclePosition
import seasonal.decor.BaseDecor
import seasonal.decor.DecorFactory
import ui.extensions.nanosToMillis
import ui.extensions.toPxFloat

class RunningScene(
    private val context: Context,
    private val config: NorveZoConfig,
    backgroundObject: CollapsibleBubbleView,
    private val avatar: TrackSprite,
    private val bikeCrashed: (Long) -> Unit
) : BaseScene() {

    companion object {
        private const val shortDuration = 300L
        private const val mediumDuration = 200L

        private val interpolator = FastOutSlowInInterpolator()
        /**
         * This is the distance of the spring played after each track switch; crashDistance is
         * multiplied by the obstacle speed when a crash begins.
         */
        private val spawnDistance = toPxFloat(400f)
        private val crashDistance = toPxFloat(2000f)
    }

    private enum class RunningState {
        LOADING, RUNNING, STOPPED
    }

    override val background: CollapsibleBubbleView = backgroundObject

    private lateinit var topTrack: BaseDecor
    private lateinit var bottomTrack: BaseDecor
    private val fallAnimation = SpringOffsetAnimator()
    private val crashAnimation = SpringOffsetAnimator()
    /**
     * The avatar, both tracks and the background are added in start(), so the spring animations
     * shift the whole scene together with the obstacles.
     */
    private val actors = mutableListOf<Sprite>()

    private var state = RunningState.LOADING
    private lateinit var obstacleManager: ObstacleManager
    /**
     * This stays -1 until the expand callback records System.nanoTime().
     */
    private var startTime: Long = -1
    private val scheduler = VibrationHelper(context)

    private val topY: Float get() = background.expandedBottom
    private val groundY: Float get() = background.expandedCenterY
    private val startX: Float get() = background.startInset
    /**
     * The expanded width, truncated to Int, is passed to DecorFactory as the track speed.
     */
    private val speed: Int get() = background.expandedWidth.toInt()

    /**
     * This reads lateinit fields, so it must not run before start(). Draw order is tracks first,
     * then the top group, with bottom obstacles last.
     */
    override val views : List<Sprite> get() {
        val obstacles = obstacleManager.obstacles

        // While the avatar is on the upper part it is drawn beneath the top obstacles
        val obstacleTop: List<Sprite> =
            if (avatar.getTravel() < topTrack.bottom + ((bottomTrack.bottom - topTrack.bottom) / 3f))
                listOf<Sprite>(avatar) + obstacles.filter { it.obstacleTrack == ObstaclePosition.TOP }
            else
                obstacles.filter { it.obstacleTrack == ObstaclePosition.TOP } + avatar

        val obstacleBottom = obstacles.filter { it.obstacleTrack == ObstaclePosition.BOTTOM }

        return listOf(bottomTrack, topTrack) + obstacleTop + obstacleBottom
    }

    /**
     * Taps are refused only during LOADING; in STOPPED onTap still returns false.
     */
    override fun isInteractive() = state != RunningState.LOADING

    override fun onTap(x: Float, y: Float): Boolean {
        when (state) {
            RunningState.RUNNING -> {
                jump()
                return true
            }
            RunningState.LOADING, RunningState.STOPPED -> {
                return false
            }
        }
    }

    override fun start() {
        state = RunningState.LOADING

        // Both tracks are created at the origin and positioned below, once the avatar's travel
        // line is known.
        bottomTrack = DecorFactory.create(
            context,
            0f,
            0f,
            speed,
            config.theme
        )

        topTrack = DecorFactory.create(
            context,
            0f,
            0f,
            speed,
            config.theme
        )

        bottomTrack.visibility = Visibility.INVISIBLE
        topTrack.visibility = Visibility.INVISIBLE

        avatar.setPosition(
            startX + avatar.heightFactor,
            topY - avatar.height - avatar.getGap(),
        )

        // Set bike position
        avatar.updatePosition(TrackPosition.DOWN)
        // Depends on avatar.getTravel(), so it must follow updatePosition. The bottom track is
        // centred on the avatar's travel line.
        bottomTrack.setPosition(startX, avatar.getTravel() - bottomTrack.height / 2)
        // The top track's top edge sits on the expanded centre line.
        topTrack.setPosition(startX, groundY)

        // The two size arguments are scaled from the avatar width, by 1.4 and 5.
        obstacleManager = ObstacleManager(
            context,
            topTrack,
            bottomTrack,
            avatar.width * 1.4f,
            avatar.width * 5f,
            config
        )

        actors.addAll(listOf(avatar, bottomTrack, topTrack, background))

        // Obstacles start, timing begins and taps are accepted only after the expansion ends, not
        // when start() returns.
        background.animateExpand(
            shortDuration,
            interpolator,
            {
                bottomTrack.alpha = 0f
                topTrack.alpha = 0f
                bottomTrack.visibility = Visibility.VISIBLE
                topTrack.visibility = Visibility.VISIBLE
                bottomTrack.animateAlphaTo(1f, durationInMillis = mediumDuration)
                topTrack.animateAlphaTo(1f, durationInMillis = mediumDuration)
                avatar.animateAlphaTo(1f, durationInMillis = mediumDuration)

                obstacleManager.start()
                startTime = System.nanoTime()
                state = RunningState.RUNNING
            }
        )
    }

    override fun stop() {
        // The state is set first so that pending jump callbacks and the collision check in
        // destroy() see STOPPED.
        state = RunningState.STOPPED
        avatar.clearMovement()
        obstacleManager.stop()
    }

    override fun destroy() {
        // The obstacle manager is updated before views is read, so the draw and update pass sees
        // the current obstacle list.
        obstacleManager.update()

        background.update()
        views.forEach { it.update() }

        // Only one spring is applied per call, and a running crash animation takes precedence over
        // the fall animation.
        if (crashAnimation.isRunning) {
            crashAnimation.applyToAll(actors + obstacleManager.obstacles)

        } else {
            fallAnimation.applyToAll(actors + obstacleManager.obstacles)
        }

        // The check runs only while RUNNING; crash() moves to STOPPED, so one collision triggers
        // crash() once.
        if (state == RunningState.RUNNING) {
            val crashed = CollisionChecker.hasCollision(
                avatar,
                obstacleManager.obstacles
            )

            if (crashed) {
                crash()
            }
        }
    }

    private fun jump() {
        avatar.moveToTrack(topTrack, bottomTrack) {
            // A null track position gives no direction, so no vibration or spring follows.
            val direction =
                when (avatar.position) {
                    TrackPosition.UP -> Direction.UP
                    TrackPosition.DOWN -> Direction.DOWN
                    null -> null
                }

            direction?.let {
                postOnMain {
                    // The state is checked again on the main thread because a crash may have
                    // stopped the run after the move finished.
                    if (state == RunningState.RUNNING) {
                        scheduler.vibrate(
                            5L,
                            VibrationHelper.Amplitude.LOW
                        )

                        fallAnimation.start(spawnDistance, it)
                    }
                }
            }
        }
    }

    private fun crash() {
        // stop() runs synchronously, before any posted work, so no further taps or collision
        // checks act on this run.
        stop()

        postOnMain {
            scheduler.vibrate(500, VibrationHelper.Amplitude.DEFAULT)

            // The crash distance grows with the obstacle speed. On completion the background
            // offsets are zeroed and the elapsed time is reported; a 3.5 s run gives 3_500_000_000
            // ns before nanosToMillis converts it.
            crashAnimation.start(crashDistance * obstacleManager.speed, Direction.LEFT) {
                background.offsetX = 0f
                background.offsetY = 0f

                bikeCrashed(System.nanoTime().minus(startTime).nanosToMillis)
            }
        }
    }
}
