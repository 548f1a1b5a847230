/*
 * Holds the journey screen's header state, built from two nulls by default, and an observable,
 * initially empty list of journey items.
 */
package journey2

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import journey.header.JourneyScreenHeaderState

data class JourneyScreenState(
    val header: JourneyScreenHeaderState = JourneyScreenHeaderState(null, null),
    val modules: SnapshotStateList<JourneyItem> = mutableStateListOf()
)
