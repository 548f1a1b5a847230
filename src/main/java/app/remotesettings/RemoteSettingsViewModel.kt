/*
 * Fetches remote settings, converts them to UI rows and publishes them as the screen state.
 * Cycling a setting saves its next allowed value, and resetting clears local values; both then
 * re-read the full list, so the screen shows what the reader returns rather than a locally patched
 * copy. All three flows end in publishSettings, which replaces the whole state. Failures are only
 * logged and leave the state as it was, and each subscription is added to store.
 */
package app.remotesettings

import app.disposal.addTo
import app.mvi.BaseViewModel
import app.mvi.UiAction
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import app.remotesettings2.ClearRemoteSettings
import app.remotesettings2.RemoteSettingItem as RemoteSetting
import app.remotesettings2.RemoteSettingSaver
import app.remotesettings2.RemoteSettingsReader
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import kotlinx.collections.immutable.toImmutableList

class RemoteSettingsViewModel(
    @PublishedApi
    internal val getRemoteSettings: RemoteSettingsReader,
    @PublishedApi
    internal val updateLocalRemoteSetting: RemoteSettingSaver,
    @PublishedApi
    internal val resetLocalRemoteSettingsUseCase: ClearRemoteSettings,
    @PublishedApi
    internal val threadScheduler: SchedulerProvider2,
) : BaseViewModel<RemoteSettingsState, UiAction>(
    initialState = RemoteSettingsState()
) {

    fun loadSettings() {
        getRemoteSettings
            .getRemoteSettings()
            .applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error(it.toString()) },
                onSuccess = { settings -> publishSettings(settings) },
            ).addTo(store)
    }

    fun cycleSettingValue(item: RemoteSettingUI) {
        // Repeats the row's enabled check, so a call with a non-editable item does nothing.
        if (!item.isEditable) return
        // The re-read starts only after the save completes; a save error skips it and goes to
        // onError.
        updateLocalRemoteSetting
            .saveSetting(
                key = item.key,
                value = item.nextValue(),
            ).andThen(
                getRemoteSettings.getRemoteSettings()
            ).applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error(it.toString()) },
                onSuccess = { settings -> publishSettings(settings) },
            ).addTo(store)
    }

    /**
     * Cycles through possibleValues: for [A, B, C], B gives C and C wraps to A. A variant not in
     * the list gives indexOf -1, so the result is the first value, and an empty list keeps the
     * current variant.
     */
    fun RemoteSettingUI.nextValue(): String {
        val possibleValues = possibleValues
        if (possibleValues.isEmpty()) return variant
        val indexOfCurrentValue = possibleValues.indexOf(variant)
        val nextIndexOfCurrentValue = (indexOfCurrentValue + 1) % possibleValues.size
        return possibleValues[nextIndexOfCurrentValue]
    }

    fun resetSettings() {
        resetLocalRemoteSettingsUseCase
            .execute()
            .andThen(
                getRemoteSettings.getRemoteSettings()
            ).applySchedulersSingle(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error(it.toString()) },
                onSuccess = { settings -> publishSettings(settings) },
            ).addTo(store)
    }

    /**
     * Copies each item's value into variant and maps the other fields by name.
     */
    fun publishSettings(settings: List<RemoteSetting>) {
        val uiItems = 
            settings
                .map { remoteSettingItem ->
                    RemoteSettingUI(
                        key = remoteSettingItem.key,
                        variant = remoteSettingItem.value,
                        isEditable = remoteSettingItem.isEditable,
                        possibleValues = remoteSettingItem.possibleValues,
                        overrideLocally = remoteSettingItem.overrideLocally
                    )
                }
        .toImmutableList()
        setState(
            RemoteSettingsState(
                remoteSettings = uiItems
            )
        )
    }

}
