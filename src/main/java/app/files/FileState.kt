/*
 * Display values for one file row. The defaults are an empty name, zero size, transparent colours
 * and no background drawable.
 */
package app.files

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class FileState(
    val fileName: String = "",
    val fileSize: Long = 0L,
    @ColorInt val textColor: Int = Color.TRANSPARENT,
    @ColorInt val iconColor: Int = Color.TRANSPARENT,
    @ColorInt val backgroundColor: Int = Color.TRANSPARENT,
    @DrawableRes val backgroundDrawable: Int? = null,
)
