/*
 * Screen state starts loading, with no options and the WIP dialog closed. It implements both
 * ViewState and ViewEvent.
 */
package accessibility4

import app.collections.immutable.PersistentList
import app.collections.immutable.persistentListOf
import app.mvi.ViewEvent
import viewstate.ViewState

data class AccessibilityState(
    val isLoading: Boolean = true,
    val accessibilityOptions: PersistentList<AccessibilityOptionUI> = persistentListOf(),
    val openWIPDialog: Boolean = false
) : ViewState, ViewEvent
