package app.hire.carousel

import app.carousel.CarouselElement
import app.journey.state2.HireCarouselItem

/**
 * Server item to a RemoteElement. The repeatable flag becomes isRepeatable, and the other fields
 * copy across unchanged.
 */
internal fun HireCarouselItem.toCarouselItem(): CarouselElement =
    CarouselElement.RemoteElement(
        id = id,
        isRepeatable = repeatable,
        step = step,
        title = title,
        subtitle = subtitle,
        imageUrl = imageUrl
    )
