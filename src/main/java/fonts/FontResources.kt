package fonts

import androidx.annotation.FontRes
import com.cydaza.rider.R

/**
 * The app's brand font, by weight.
 */
object FontResources {
    @FontRes val light: Int = R.font.app_font_light
    @FontRes val regular: Int = R.font.cydaza_circular_regular
    @FontRes val bold: Int = R.font.cydaza_circular_bold
}
