/*
 * Compose-observable state for the journey smart box: primary modules default to a Carousel then a
 * DeterminateProgress, and secondary modules start empty.
 */
package journey4

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class JourneySmartBoxState(
    val primaryModules: SnapshotStateList<JourneySmartBoxModule> = mutableStateListOf(
        JourneySmartBoxModule.Carousel(),
        JourneySmartBoxModule.DeterminateProgress(),
    ),
    val secondaryModules: SnapshotStateList<JourneySmartBoxModule> =
        mutableStateListOf(),
)
