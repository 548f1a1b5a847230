/*
 * Holds a floating banner's text, drawable resource and tap action.
 */
package mibenix.checkout

import androidx.annotation.DrawableRes

data class FloatingBannerConfig(val text: String, @DrawableRes val resImage: Int, val action: () -> Unit)
