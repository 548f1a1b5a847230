/*
 * Contract for a button animation: an overlay style, a duration and a finish() hook.
 */
package app.design.buttons

interface ButtonAnimation {
    val type : OverlayStyle
    val duration : Long
    fun finish()
}
