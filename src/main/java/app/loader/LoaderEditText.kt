/*
 * Describes what a loader needs from a text field: size, gradient and state flags, plus redraw and
 * colour hooks.
 */
package app.loader

import android.graphics.Paint

interface LoaderEditText {

    val loaderWidth: Int
    val loaderHeight: Int
    val useGradient: Boolean
    val isLoaderEnabled: Boolean
    val isBlocking: Boolean

    fun invalidate()
    fun setRectColor(rectPaint: Paint)

}
