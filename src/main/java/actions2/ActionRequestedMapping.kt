package actions2

import actions.ActionRequested
import app.util.withGravatarNotFound

/**
 * Only the image URL is rewritten by withGravatarNotFound; a null URL stays null.
 */
fun ActionRequestedApiModel.toDomain(): ActionRequested =
    ActionRequested(
        imageUrl = imageUrl?.withGravatarNotFound(),
        title = title,
        message = message,
        trackId = trackId,
        actions = actions.mapOptions(),
        extraAction = extraAction?.toDomainOption(),
    )
