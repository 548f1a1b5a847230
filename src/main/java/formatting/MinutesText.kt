package formatting

import androidx.annotation.StringRes
import app.imageloader.TextWrapper

/**
 * A count of minutes put into the given string resource, which takes it as its one argument.
 */
fun minutesText(minutes: Int, @StringRes stringId: Int): TextWrapper =
    TextWrapper(stringId to arrayOf(minutes.toString()))
