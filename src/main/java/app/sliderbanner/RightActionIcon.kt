package app.sliderbanner

import app.imageloader.ImageSource

/**
 * This class holds the image of the icon and its associated action
 */
data class RightActionIcon(
    val image: ImageSource,
    val action: () -> Unit
) {
    /**
     * Equality ignores the action lambda, so icons with the same image compare equal.
     */
    override fun equals(other: Any?): Boolean = other is RightActionIcon && image == other.image

    /**
     * Kept consistent with equals by hashing the image only.
     */
    override fun hashCode(): Int = image.hashCode()
}
