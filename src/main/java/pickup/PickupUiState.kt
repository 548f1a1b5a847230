package pickup

import app.collections.immutable.ImmutableMap2
import app.mvi.ViewEvent

/**
 * What the pickup photo screen shows: the stop's name, its photo and the headers the photo is
 * loaded with. Empty until the view model loads the image.
 */
data class PickupUiState(
    val stopName: String? = null,
    val imageUrl: String? = null,
    val imageHeaders: ImmutableMap2<String, String>? = null,
) : ViewEvent
