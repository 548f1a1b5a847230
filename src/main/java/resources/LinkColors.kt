package resources

import androidx.annotation.ColorRes
import com.cydaza.rider.R

/**
 * The colours of links in chat messages: LinkColor on the usual light bubbles, LightLinkColor on
 * dark ones (the app's action colour and its inverted text colour).
 */
object LinkColors {
    @ColorRes
    val LinkColor: Int = R.color.default_action_primary

    @ColorRes
    val LightLinkColor: Int = R.color.inverted_body_text_primary
}
