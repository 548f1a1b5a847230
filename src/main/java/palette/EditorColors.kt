package palette

import com.cydaza.rider.R

/**
 * The colour resources the screenshot editor offers for drawing, in swatch order.
 */
object EditorColors {
    val FIRST = R.color.decoration_coral_regular
    val SECOND = R.color.decoration_amber_regular
    val THIRD = R.color.decoration_blue_regular
    val FOURTH = R.color.decoration_orange_regular
    val FIFTH = R.color.decoration_moradul_regular
}
