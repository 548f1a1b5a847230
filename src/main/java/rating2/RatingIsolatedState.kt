/*
 * Gathers what the rating screen shows: journey and service identifiers, a loading flag, the
 * chosen level, a comment and feedback reasons for each level. Because it implements ViewEvent, a
 * whole state can be sent as one event.
 */
package rating2

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewEvent
import ratingfeedback.FeedbackReason
import rating3.RatingLevel
import kotlinx.collections.immutable.ImmutableList

/**
 * Every field has a default, so RatingIsolatedState() starts empty. selectedOptions is a mutable
 * snapshot list that copy() shares, so a change to it reaches every copy.
 */
data class RatingIsolatedState(
    val journeyId: String? = null,
    val serviceType: String? = null,
    val loading: Boolean = false,
    val stopsNumber: Int? = null,
    val optionSelected: RatingLevel? = null,
    val addCommentButtonText: String = "",
    val comment: String? = null,
    val selectedOptions: SnapshotStateList<String> = mutableStateListOf(),
    val badFeedbacks: ImmutableList<FeedbackReason> = kotlinx.collections.immutable.persistentListOf(),
    val regularFeedbacks: ImmutableList<FeedbackReason> = kotlinx.collections.immutable.persistentListOf(),
    val excellentFeedbacks: ImmutableList<FeedbackReason> = kotlinx.collections.immutable.persistentListOf()
) : ViewEvent
