/*
 * Maps a config string to ScreenOrientation, ignoring case, so "PORTRAIT" works; null or any other
 * value throws InvalidDisplayOrientationException.
 */
package app.config.parse

import app.display.ScreenOrientation
import com.zenratro.config.InvalidDisplayOrientationException

class OrientationParser {
    @Throws(InvalidDisplayOrientationException::class)
    fun parseOrientation(value: String?): ScreenOrientation =
        when (value?.lowercase()) {
            "portrait" -> ScreenOrientation.PORTRAIT
            "landscape" -> ScreenOrientation.LANDSCAPE
            else -> throw InvalidDisplayOrientationException(value)
        }
}
