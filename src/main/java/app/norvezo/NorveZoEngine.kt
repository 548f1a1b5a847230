/*
 * Runs a small game as a sequence of scenes, passing touches, drawable objects and the background
 * to whichever scene is current. setSize must come before setConfig, because setConfig builds the
 * CollapsibleBubbleView from the stored size, places the avatar, marks the engine running and
 * shows the GameOverScene through showIntro. Scenes move on through callbacks handed to them: that
 * scene leads to gameplay, gameplay to results, and results back to gameplay. Every switch stops
 * the old scene, starts the new one and reports a GameOutcome to the listener.
 */
package app.norvezo

import android.content.Context
import app.pelvivia.ThemeViewFactory
import app.pelvivia.TrackSprite
import app.scene.BaseScene
import app.scene.GameOverScene
import app.scene.LoadingScene
import app.scene.RunningScene
import app.scene.ScoreScene
import bubble.CollapsibleBubbleView
import game.outcome.GameOutcome
import game.sprites.Sprite
import game.surface.GameLogic
import ui.extensions.millisToSeconds

class NorveZoEngine(private val context: Context) : GameLogic<NorveZoConfig> {

    private var eventListener: ((GameOutcome) -> Unit)? = null
    private lateinit var gameConfig: NorveZoConfig
    private var renderer: CollapsibleBubbleView? = null

    private var running = false
    private lateinit var avatar: TrackSprite
    private var viewHeight = 0
    private var viewWidth = 0
    var currentScene: BaseScene? = null
        private set

    override fun start() {
        currentScene?.destroy()
    }

    override fun getTopObject(): Sprite? = currentScene?.background

    override fun hasActiveObject(): Boolean = currentScene?.isInteractive() ?: false

    override fun getObjects() = currentScene?.views ?: emptyList()

    override fun onTouch(x: Float, y: Float): Boolean = currentScene?.onTap(x, y) ?: false

    override fun setSize(width: Int, height: Int) {
        viewHeight = height
        viewWidth = width
    }

    override fun setConfig(config: NorveZoConfig) {
        gameConfig = config
        renderer = CollapsibleBubbleView(context, viewHeight, viewWidth).apply {
            applyCollapsedWidth()
        }
        // The avatar sits leftMargin + heightFactor from the left, with its bottom a gap above
        // viewportHeight. Both values read the renderer just created and fall back to the raw view
        // size only if it is null.
        avatar = ThemeViewFactory.createView(context, config.theme).apply {
            setPosition(
                leftMargin + heightFactor,
                viewportHeight - height - getGap()
            )
        }
        setRunning(true)
        showIntro()
    }

    override fun isRunning(): Boolean = running

    override fun stop() {
        currentScene?.stop()
        currentScene = null
        setRunning(false)
    }

    fun switchScene(scene: BaseScene) {
        currentScene?.stop()
        currentScene = scene.apply { start() }
    }

    fun showIntro() {
        // The scene-type check stops repeated calls from restarting this scene. The running check
        // keeps the lateinit gameConfig and renderer!! from being read before setConfig, unless
        // setRunning(true) was called on its own.
        if (isRunning() && currentScene !is GameOverScene) {
            this.switchScene(GameOverScene(context, gameConfig, renderer!!, avatar, ::startGameplay))
            emitEvent(GameOutcome.Pending)
        }
    }

    /**
     * Divides by ten and truncates, e.g. 12345 becomes 1234.5 and then 1234.
     */
    fun Long.toTenths(): Int = (this / 10.0f).toInt()

    val viewportWidth: Float
        get() = renderer?.right ?: viewWidth.toFloat()

    val viewportHeight: Float
        get() = renderer?.expandedBottom ?: viewHeight.toFloat()

    val leftMargin: Float
        get() = renderer?.left ?: 0f

    fun startGameplay() {
        if (isRunning()) {
            this.switchScene(RunningScene(context, gameConfig, renderer!!, avatar, ::showResults))
            emitEvent(GameOutcome.Failed)
        }

    }

    /**
     * Unlike the other scene switches, this one has no running check, so a results callback that
     * arrives after stop still switches scene and emits Finish.
     */
    fun showResults(timeDuration: Long) {
        val timeTenths = timeDuration.toTenths()
        this.switchScene(ScoreScene(context, gameConfig, renderer!!, avatar, timeTenths, ::startGameplay))
        emitEvent(GameOutcome.Finish(timeDuration.millisToSeconds, timeTenths))
    }

    fun showEntry() {
        if (isRunning() && currentScene !is LoadingScene) {
            this.switchScene(LoadingScene(context, gameConfig, renderer!!, avatar))
            emitEvent(GameOutcome.Cancelled)
        }
    }

    fun emitEvent(event: GameOutcome) {
        eventListener?.invoke(event)
    }

    fun setEventListener(listener: (GameOutcome) -> Unit) {
        eventListener = listener
    }

    fun setRunning(running: Boolean) {
        this.running = running
    }
}
