package design

import androidx.annotation.ColorRes
import com.cydaza.rider.R

/**
 * Colour resources of the design palette that screens look up by role.
 */
object DesignColors {
    @ColorRes
    val divider: Int = R.color.design_divider
}
