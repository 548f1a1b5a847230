/*
 * Points to an image by drawable id or by URL; both optional.
 */
package app.section

import androidx.annotation.IdRes

data class ImageResource(
    @IdRes val idRes: Int? = null,
    val imageURL: String? = null
)
