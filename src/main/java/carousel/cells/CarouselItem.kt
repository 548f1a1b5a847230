/*
 * Defines the actions a carousel item can carry, each with an id, text, a loading flag and a click
 * callback that receives the clicked item itself.
 */
package carousel.cells

import androidx.compose.runtime.internal.StabilityInferred
import attachments.AttachmentSize

@StabilityInferred(parameters = 1)
sealed class CarouselItem(
    val id: String,
    val text: String,
    val clickListener: (CarouselItem) -> Unit,
    val isLoading: Boolean,
) {
    /**
     * This is the only subtype whose loading flag is set by the caller; button, link and media
     * items always pass false.
     */
    @StabilityInferred(parameters = 1)
    class LoadingItem(
        id: String,
        text: String,
        clickListener: (CarouselItem) -> Unit,
        isLoading: Boolean,
    ) : CarouselItem(id, text, clickListener, isLoading)

    @StabilityInferred(parameters = 1)
    class ButtonItem(
        id: String,
        text: String,
        clickListener: (CarouselItem) -> Unit,
    ) : CarouselItem(id, text, clickListener, false)

    @StabilityInferred(parameters = 1)
    class LinkItem(
        id: String,
        text: String,
        clickListener: (CarouselItem) -> Unit,
        val url: String,
    ) : CarouselItem(id, text, clickListener, false)

    /**
     * Like LinkItem, but it also carries an attachment size for the media at url.
     */
    @StabilityInferred(parameters = 1)
    class MediaItem(
        id: String,
        text: String,
        clickListener: (CarouselItem) -> Unit,
        val url: String,
        val size: AttachmentSize,
    ) : CarouselItem(id, text, clickListener, false)
}
