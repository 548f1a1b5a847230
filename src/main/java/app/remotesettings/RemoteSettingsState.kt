package app.remotesettings

import app.mvi.ViewEvent
import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * Replaced whole by publishSettings after every load, cycle or reset.
 */
data class RemoteSettingsState(
    val remoteSettings: f<RemoteSettingUI> = a_2.a(),
) : ViewEvent
