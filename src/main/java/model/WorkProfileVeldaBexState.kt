/*
 * Immutable view event that holds the VeldaBexOption list and a click-enabled flag; by default the
 * list is empty and clicks are enabled.
 */
package model

import app.collections.immutable.PersistentList
import app.collections.immutable.toPersistentList
import app.mvi.ViewEvent

data class WorkProfileVeldaBexState(
        val options: PersistentList<VeldaBexOption> = emptyList<VeldaBexOption>().toPersistentList(),
        val clickEnabled: Boolean = true
) : ViewEvent
