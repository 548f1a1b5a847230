/*
 * Models carousel cells as a closed hierarchy in which each subtype fixes its CarouselViewType: an
 * avatar with optional image state, or an item with a title, optional description and media, and
 * its actions.
 */
package carousel.cells

import androidx.compose.runtime.internal.StabilityInferred
import avatar2.AvatarImageState

@StabilityInferred(parameters = 1)
sealed class CarouselCell(
    open val carouselViewType: CarouselViewType,
) {

    @StabilityInferred(parameters = 0)
    data class Avatar(
        val avatarImageState: AvatarImageState?,
    ) : CarouselCell(CarouselViewType.AVATAR)

    @StabilityInferred(parameters = 0)
    data class Item(
        val title: String,
        val description: String?,
        val mediaUrl: String?,
        val mediaType: String?,
        val actions: List<CarouselItem>,
    ) : CarouselCell(CarouselViewType.ITEM)
}
