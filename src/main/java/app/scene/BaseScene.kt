/*
 * Base for drawable scenes, which supply a background and sprite list, handle taps and follow the
 * start, stop and destroy lifecycle. postOnMain queues work on the main thread.
 */
package app.scene

import android.os.Handler
import android.os.Looper
import game.sprites.Sprite

/**
 * Common behavior for scenes.
 */
abstract class BaseScene {

    abstract val views: List<Sprite>

    abstract val background: Sprite

    open fun isInteractive(): Boolean = true

    abstract fun onTap(x: Float, y: Float): Boolean

    abstract fun start()

    abstract fun stop()

    abstract fun destroy()

    /**
     * Created at construction, so it is bound to the main looper whichever thread builds the
     * scene.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun postOnMain(action: () -> Unit) {
        mainHandler.post(action)
    }
}
