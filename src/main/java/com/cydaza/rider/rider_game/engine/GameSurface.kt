/*
 * Gives subclasses a transparent SurfaceView on which their GameLogic is driven and drawn. Surface
 * creation sizes the logic, allocates two offscreen bitmaps, and starts a GameRenderThread and the
 * GameExecutor. Destruction stops both, clears and releases the surface, and stops the logic.
 * Pause and resume gate drawing and, together with the logic's running state, set the render
 * thread's priority.
 */
package com.cydaza.rider.rider_game.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import gameobjects.GameObject

import gameengine.GameConfig
import gameengine.GameExecutor
import gameengine.GameLogic

internal abstract class GameSurface<T : GameConfig> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback, LifecycleObserver {

    private val paint = Paint()
    /**
     * Set only by the lifecycle callbacks; while false, draw only clears the frame.
     */
    private var isResumed = false
    /**
     * Null when no thread is running; startRenderThread refuses to start while it is set.
     */
    private var renderThread: GameRenderThread? = null
    private val gameDispatcher = GameExecutor()

    /**
     * Both bitmaps are allocated in surfaceCreated at the view's size; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var objectsBitmap: Bitmap
    private lateinit var clipBitmap: Bitmap

    abstract val gameLogic: GameLogic<T>

    /**
     * Returns whether the game is running or not
     */
    val isGameRunning : Boolean get() = gameLogic.isRunning

    /**
     * Starts the game logic with the given config
     */
    open fun startGame(gameConfig: T) {
        // Start runs on the game executor rather than the caller's thread. The priority is
        // refreshed after it, so a resumed view goes to HIGH once the logic runs.
        gameDispatcher.execute {
            gameLogic.start(gameConfig)
            updateRenderPriority()
        }
    }

    /**
     * Stops the game logic
     */
    open fun stopGame() {
        gameLogic.stop()
        updateRenderPriority()
    }

    /**
     * Updates the game logic
     */
    fun updateGameLogic() {
        gameLogic.update()
    }

    /**
     * Sets up a transparent surface on top and listens to its callbacks
     */
    init {
        isFocusable = true
        // Placing the surface on top of the window with a translucent format makes transparent
        // pixels show the views beneath.
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        holder.addCallback(this)
    }

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        if (isResumed) {
            drawCurrentObject(canvas)

            val newCanvas = Canvas(objectsBitmap)
            newCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            drawAllObjects(newCanvas)

            canvas.drawBitmap(objectsBitmap, 0f, 0f, null)

            if (gameLogic.shouldClipCurrentObject()) {
                gameLogic.currentObject()?.let { drawClippedObject(it, clipBitmap, canvas) }
            }
        }
    }

    open fun drawAllObjects(canvas: Canvas) {
        gameLogic.gameObjects().forEach {
            it.draw(canvas)
        }
    }

    open fun drawCurrentObject(canvas: Canvas) {
        gameLogic.currentObject()?.draw(canvas)
    }

    private fun drawClippedObject(
        gameObject: GameObject, clipBitmap: Bitmap,
        canvas: Canvas
    ) {
        val newCanvas = Canvas(clipBitmap)
        newCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        paint.style = Paint.Style.FILL
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        gameObject.draw(newCanvas)
        // With DST_IN the canvas keeps its pixels only where the object's bitmap has alpha. An
        // opaque object pixel keeps what is there, while an empty one turns transparent, which
        // masks the frame to the object's shape.
        canvas.drawBitmap(clipBitmap, 0f, 0f, paint)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Only ACTION_DOWN reaches the logic; returning false on a down makes Android skip the
        // rest of that gesture for this view.
        if (e.action == MotionEvent.ACTION_DOWN) {
            return gameLogic.onTouchDown(e.x, e.y)
        }
        return false
    }

    private fun clearSurface() {
        var canvas: Canvas? = null
        try {
            // If the lock fails or yields null, the resulting exception is swallowed and nothing
            // is posted.
            canvas = holder.lockCanvas()
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        } catch (e: Exception) {
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, i1: Int, i2: Int) {}

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        // surfaceChanged does nothing, so these sizes and bitmaps stay those at creation; a zero
        // width or height makes createBitmap throw.
        gameLogic.setSurfaceSize(width, height)

        objectsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        clipBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        startRenderThread()
        gameDispatcher.start()
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        gameDispatcher.stop()
        // The thread is joined before the clear, so no later frame is posted over the cleared
        // surface.
        stopRenderThread()
        clearSurface()
        surfaceHolder.surface.release()
        gameLogic.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun viewPaused() {
        isResumed = false
        clearSurface()
        updateRenderPriority()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun viewResumed() {
        isResumed = true
        updateRenderPriority()
    }

    /**
     * Create and start the render thread
     */
    private fun startRenderThread() {
        if (renderThread != null) {
            throw IllegalStateException("Only one thread can be launched to manage the GameSurface")
        }
        renderThread = GameRenderThread(this, holder).apply { setRunning(true) }
        renderThread?.start()
    }

    private fun stopRenderThread() {
        var retry = true
        while (retry) {
            try {
                renderThread?.setRunning(false)
                renderThread?.join()
                retry = false
                // Cleared only once joined, so the next surfaceCreated can start a new thread.
                renderThread = null
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Updates the render priority of the GameRenderThread
     */
    private fun updateRenderPriority() {
        // Resumed and running gives HIGH, while paused or stopped gives LOW; with no render thread
        // the call does nothing.
        val priority = if (isResumed && isGameRunning)
            GameRenderThread.Priority.HIGH
        else
            GameRenderThread.Priority.LOW

        renderThread?.setRenderPriority(priority)
    }

}
