/*
 * Holds the journey's modules in a snapshot list that Compose observes.
 */
package journey2

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class JourneyContentState(
    val modules: SnapshotStateList<JourneyContentModule> = mutableStateListOf(),
)
