/*
 * Pairs each marker style with a background drawable and a text color resource, which
 * MarkerView.setType applies.
 */
package app.garlator

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.cydaza.rider.R

enum class MarkerType(@DrawableRes val backGroundDrawable: Int, @ColorRes val textColor: Int) {
    DEFAULT(R.drawable.shape_marker_rounded_corners_rectangle, R.color.default_body_text_secondary),
    MORADUL(R.drawable.shape_marker_rounded_corners_rectangle_moradul, R.color.inverted_body_text_primary)
}
