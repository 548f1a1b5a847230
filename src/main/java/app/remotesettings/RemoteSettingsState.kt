/*
 * Immutable screen state holding the setting rows shown by the panel, empty by default.
 */
package app.remotesettings

import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class RemoteSettingsState(
    val remoteSettings: ImmutableList<RemoteSettingUI> = persistentListOf(),
) : ViewEvent
