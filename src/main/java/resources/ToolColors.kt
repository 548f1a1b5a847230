package resources

import androidx.annotation.ColorRes
import palette.EditorColors

/**
 * The colour resources the screenshot editor's five swatches draw with, in swatch order.
 */
object ToolColors {
    @ColorRes val colorA: Int = EditorColors.FIRST
    @ColorRes val colorB: Int = EditorColors.SECOND
    @ColorRes val colorC: Int = EditorColors.THIRD
    @ColorRes val colorD: Int = EditorColors.FOURTH
    @ColorRes val colorE: Int = EditorColors.FIFTH
}
