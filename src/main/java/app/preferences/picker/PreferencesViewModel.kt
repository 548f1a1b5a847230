/*
 * Drives a preference picker screen. loadViewState takes the screen config from the view-state
 * lookup, keeps the edited preference and the full list, and publishes the labels and option cells
 * into state. Picking an option writes its name into the current preference's subtitle and
 * rebuilds the cells. savePreferences puts the edited preference back into the list by type class,
 * sends the list to the updater, sets the loading flag for the duration of the request, and emits
 * result events. loadViewState must run first, because the lateinit fields are assigned only
 * there.
 */
package app.preferences.picker

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.collections.immutable.toPersistentList
import app.disposal.addTo
import app.mvi.BaseViewModel
import app.preference.PreferenceUI as Preference
import app.preferences.state.PreferencesEvent
import app.preferences.state.PreferencesState
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import logging3.loggerOf
import galviNix.PreferenceOption
import galviNix.PreferencesUpdater
import scheduling.SchedulerProvider
import scheduling.applySchedulersObservable
import viewstate.ViewStateLookup

@StabilityInferred(parameters = 0)
class PreferencesViewModel(
    private val viewStateLoader: ViewStateLookup,
    private val savePreferencesUseCase: PreferencesUpdater,
    private val threadScheduler: SchedulerProvider,
    private val resourceProvider: StringProvider,
) : BaseViewModel<PreferencesState, PreferencesEvent>(initialState = PreferencesState()) {

    /**
     * Both fields are assigned only in loadViewState; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: List<Preference>
    private lateinit var currentPreference: Preference

    fun loadViewState() {
        val config = viewStateLoader.popViewState<PreferencePickerStateView>(PreferencePickerScreen::class)

        if (config != null) {
            currentPreference = config.currentPreference
            preferences = config.preferences
            // A null resource id leaves that label null.
            val titleLabel = config.titleResId?.let { resourceProvider.getString(it) }
            val infoTextLabel = config.infoTextResId?.let { resourceProvider.getString(it) }
            val buttonTextLabel = config.buttonTextResId?.let { resourceProvider.getString(it) }
            updateState {
                it.copy(title = titleLabel, infoText = infoTextLabel, buttonText = buttonTextLabel)
            }
            refreshCells()
        } else if (!::currentPreference.isInitialized) {
            emitEvent(PreferencesEvent.Close)
        }
    }

    fun onItemSelected(item: PreferenceOption) {
        updateSelectedPreference(selected = item.name)
        refreshCells()
    }

    fun savePreferences() {
        // Replace the stored preference of the same type with the edited one
        val index = preferences.indexOfFirst { it.type::class.java == currentPreference.type::class.java }
        val mutableList = preferences.toMutableList()
        mutableList[index] = currentPreference
        preferences = mutableList
        savePreferencesUseCase.updatePreferences(preferences)
            .doOnSubscribe {
                updateState { it.copy(isLoading = true) }
            }
            .doOnTerminate { updateState { it.copy(isLoading = false) } }
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    loggerOf(this).error(it, "There was a problem saving the preference")
                    emitEvent(PreferencesEvent.SaveError)
                },
                onNext = {
                    emitEvent(PreferencesEvent.SaveSuccess(value = currentPreference))
                    emitEvent(PreferencesEvent.Close)
                },
            )
            .addTo(store)
    }

    fun refreshCells() {
        val options = currentPreference.option.map { option ->
            option.toPreferenceOptionUI(currentItemName = currentPreference.subtitle)
        }
        val cells = options.toPersistentList()
        updateState {
            it.copy(cells = cells)
        }
    }

    private fun updateSelectedPreference(selected: String) {
        currentPreference = currentPreference.copy(subtitle = selected)
    }
}
