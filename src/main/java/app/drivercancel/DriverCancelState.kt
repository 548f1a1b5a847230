/*
 * Immutable screen state for the driver-cancel view, also usable as a ViewEvent; every field
 * defaults to empty, so the initial state shows no text, image or actions.
 */
package app.drivercancel

import kotlinx.collections.immutable.persistentListOf
import app.mvi.ViewEvent
import components.feedback.FeedbackPromptActionData

data class DriverCancelState(
        val imageUrl: String? = null,
        val useDefaultImage: Boolean = false,
        val title: String? = null,
        val description: String? = null,
        val actions: List<FeedbackPromptActionData> = persistentListOf()
) : ViewEvent
