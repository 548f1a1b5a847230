/*
 * Holds the dialog's optional texts and URLs, each defaulting to null.
 */
package advertisement

import app.mvi.ViewEvent

internal data class AdvertisementDialogState(
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val buttonText: String? = null,
    val externalUrl: String? = null,
) : ViewEvent
