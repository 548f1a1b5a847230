/*
 * Turns a config string into an Android color int, reporting every failure as
 * IllegalColorValueException.
 */
package app.config.parse

import android.graphics.Color
import com.zenratro.config.IllegalColorValueException

class ColorParser {
    @Throws(IllegalColorValueException::class)
    fun parseColor(value: String?): Int =
        when (value) {
            null -> throw IllegalColorValueException(value)
            "transparent" -> Color.TRANSPARENT
            else -> {
                // Any exception from Color.parseColor, e.g. for the six-character "#12345", is
                // rethrown with the bad value.
                try {
                    Color.parseColor(value)
                } catch (exception: Exception) {
                    throw IllegalColorValueException(value)
                }
            }
        }
}
