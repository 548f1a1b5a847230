/*
 * Draws a game's sprites on a transparent SurfaceView layered over other views, using a
 * RenderThread that calls update and then draw for every frame. surfaceCreated allocates two
 * full-size offscreen bitmaps, starts the thread and replays any configure call held in
 * pendingDraw. surfaceDestroyed resets that deferral and stops the thread. Pause and resume toggle
 * resumed, which blanks drawing and, together with the game's running state, sets the thread's
 * frame rate.
 */
package game.surface

import android.annotation.SuppressLint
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
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import game.sprites.Sprite

abstract class GameSurfaceView<T :GameConfig> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback,
    DefaultLifecycleObserver {

    /**
     * Null until surfaceCreated and again after surfaceDestroyed; startRenderThread refuses to
     * start a second thread.
     */
    private var renderThread: RenderThread? = null
    /**
     * Allocated in surfaceCreated before the thread starts, so draw can reach this lateinit field.
     */
    private lateinit var objectsBitmap: Bitmap
    private lateinit var clipBitmap: Bitmap
    private var resumed: Boolean = false
    private val paint = Paint()
    /**
     * Holds a configure call made before the surface exists until flush in surfaceCreated; only
     * the latest such call is kept.
     */
    private val pendingDraw = DeferredTask()

    init {
        isFocusable = true
        // Together with the translucent format, pixels cleared to transparent show whatever lies
        // beneath the view.
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        holder.addCallback(this)
    }

    /** Clear the SurfaceView */
    private fun clearCanvas() {
        var canvas: Canvas? = null
        try {
            // Failures are swallowed so pausing or teardown never throws here; the canvas is
            // posted only if one was locked.
            canvas = holder.lockCanvas()
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        } catch (e: Exception) {
        } finally {
            canvas?.let {
                holder.unlockCanvasAndPost(it)
            }
        }
    }

    /**
     * Draws the sprite into [bitmap] and applies it to [canvas] with
     * "PorterDuff.Mode.DST_IN", keeping only the canvas pixels covered by the sprite.
     */
    private fun drawClipped(f: Sprite, bitmap: Bitmap, canvas: Canvas) {
        val c = Canvas(bitmap)
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        paint.style = Paint.Style.FILL
        // With DST_IN, canvas pixels are scaled by the sprite bitmap's alpha. They vanish where
        // the sprite is transparent and stay where it is opaque.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        f.drawWithGameAlpha(c,alpha)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }

    open fun drawCurrent(canvas: Canvas) {
        getGameLogic().getTopObject()?.run {
            drawWithGameAlpha(canvas,this@GameSurfaceView.alpha)
        }
    }

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        if (!resumed) return
        // >> Draw current object
        drawCurrent(canvas)
        // >> Draw all objects into the offscreen bitmap, then onto the canvas
        val c = Canvas(objectsBitmap)

        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        drawAll(c)
        canvas.drawBitmap(objectsBitmap, 0f, 0f, null)
        // >> Clip the canvas with the current object while one is active
        if (getGameLogic().hasActiveObject()) {
            getGameLogic().getTopObject()?.run {
                drawClipped(this, clipBitmap, canvas)
            }
        }
    }

    open fun drawAll(canvas: Canvas) {
        for (o: Sprite in getGameLogic().getObjects()) {
            o.drawWithGameAlpha(canvas,alpha)
        }
    }

    fun isGameRunning(): Boolean = getGameLogic().isRunning()

    open fun configure(config:T){
        // Before surfaceCreated the block waits in pendingDraw, so setConfig runs after setSize;
        // afterwards it runs at once on the caller's thread.
        pendingDraw.runOrDefer {
            getGameLogic().setConfig(config)
            updatePerformance()
        }
    }

    private fun startRenderThread() {
        if (renderThread != null) {
            throw  IllegalStateException("Only one thread can be launched to manage the GameSurface")
        }
        renderThread = RenderThread(this, holder)
        renderThread?.setRunning(true)
        renderThread?.start()
    }

    open fun stop2() {
        getGameLogic().stop()
        updatePerformance()
    }

    private  fun stopRenderThread() {
        // join is retried until it finishes without interruption; only then is the field nulled,
        // so the next surface can start a new thread.
        var retry = true
        while (retry) {
            try {
                renderThread?.setRunning(false)
                renderThread?.join()
                retry = false
                renderThread = null
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    fun update() {
        // The render thread calls this before every draw, so start runs once per frame.
        getGameLogic().start()
    }

    private fun updatePerformance(){
        // When paused or stopped, the thread uses its low rate (20 FPS by default); when resumed
        // and running, it uses 60. Before the thread exists this does nothing.
        val performance=if(!resumed||!isGameRunning())RenderThread.Performance.LOW else RenderThread.Performance.HIGH
        renderThread?.setPerformance(performance)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        resumed=false
        clearCanvas()
        updatePerformance()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumed=true
        updatePerformance()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // Only the initial press reaches the game; if it returns false, Android sends no
            // further events of that gesture to this view.
            MotionEvent.ACTION_DOWN -> getGameLogic().onTouch(event.x, event.y)
            else -> false
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Uses the view's own width and height, not the holder's; the bitmaps must exist before
        // startRenderThread lets draw use them.
        getGameLogic().setSize(width, height)
        objectsBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        clipBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        startRenderThread()
        pendingDraw.flush()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        pendingDraw.reset()
        // The thread is joined before the surface is released, so it cannot lock a canvas on a
        // released surface.
        stopRenderThread()
        clearCanvas()
        holder.surface.release()
        getGameLogic().stop()
    }

    abstract fun getGameLogic() : GameLogic<T>
}
