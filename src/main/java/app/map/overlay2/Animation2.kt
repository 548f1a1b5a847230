/*
 * Start and stop hooks an animation exposes, each taking an optional payload.
 */
package app.map.overlay2

interface Animation2 {
    fun startAnimation(payload: Any? = null)
    fun endAnimation(payload: Any? = null)
}
