/*
 * Runs a background loop while running is true: it locks the surface canvas, has the view update
 * and draw, and posts the frame. It then sleeps to cap the frame rate set by setPerformance.
 */
package game.surface

import android.graphics.Canvas
import android.util.Log
import android.view.SurfaceHolder
import ui.extensions.nanosToMillis

class RenderThread(
    val gameSurface: GameSurfaceView<*>,
    val surfaceHolder: SurfaceHolder,
    val maxFPSHighPerformance:Int=60,
    val maxFPSLowPerformance:Int=20
) : Thread() {
    enum class Performance {
        HIGH, LOW
    }

    /**
     * Volatile because the UI thread clears it through setRunning while this loop reads it each
     * iteration.
     */
    @Volatile
    private var running: Boolean = false
    /**
     * Starts at the low rate until the view calls setPerformance.
     */
    private var currentFPS=maxFPSLowPerformance

    fun setPerformance(performance: Performance){
        currentFPS=when(performance){
            Performance.HIGH->maxFPSHighPerformance
            Performance.LOW->maxFPSLowPerformance
        }
    }

    fun setRunning(running: Boolean) {
        this.running = running
    }

    override fun run() {
        var t1: Long
        var t2 = System.nanoTime()
        while (running) {
            var canvas: Canvas? = null
            try {
                // lockCanvas may give null; that iteration then draws nothing but is still paced.
                canvas = surfaceHolder.lockCanvas()
                canvas?.let { c ->
                    synchronized(c) {
                        gameSurface.update()
                        gameSurface.draw(c)
                    }
                }
            } catch (e: Exception) {
                Log.e("RenderThread", "Frame update or draw failed", e)
            } finally {
                // Always unlock the canvas, even if drawing failed
                canvas?.let {
                    surfaceHolder.unlockCanvasAndPost(it)
                }
            }
            // Limit to currentFPS
            t1 = System.nanoTime()
            // Integer division, so at 60 FPS awaitTime is 16 ms: a 5 ms frame sleeps 11 ms, and a
            // 20 ms frame does not sleep.
            val awaitTime: Long = 1000L / currentFPS
            val elapsedTime: Long = (t1 - t2).nanosToMillis
            if (elapsedTime < awaitTime) {
                try {
                    sleep(awaitTime - elapsedTime)
                } catch (ignored: InterruptedException) {
                }
            }
            // Taken after the sleep so the next elapsedTime counts only that frame's work.
            t2 = System.nanoTime()
        }
    }
}
