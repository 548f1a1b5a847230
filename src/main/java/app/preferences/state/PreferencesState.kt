package app.preferences.state

import app.mvi.ViewEvent
import app.preferences.picker.PreferenceOptionUI
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The preference picker: its texts, the option cells and whether a save is running.
 */
data class PreferencesState(
    val title: String? = null,
    val infoText: String? = null,
    val buttonText: String? = null,
    val isLoading: Boolean = false,
    val cells: PersistentList<PreferenceOptionUI> = persistentListOf(),
) : ViewEvent
