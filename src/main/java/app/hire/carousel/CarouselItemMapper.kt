package app.hire.carousel

import app.carousel.CarouselElement
import app.journey.state2.HireCarouselItem

/**
 * Server item to a Remote element. The subtitle becomes description, and the other fields
 * copy across unchanged.
 */
internal fun HireCarouselItem.toCarouselItem(): CarouselElement =
    CarouselElement.Remote(
        id = id,
        repeatable = repeatable,
        step = step,
        title = title,
        description = subtitle,
        imageUrl = imageUrl
    )
