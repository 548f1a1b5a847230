package music.preferences

import android.text.TextUtils
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.preference.PreferenceState
import app.preference.PreferenceUI
import app.preferences.music.MusicPreferencesState
import app.preferences.music.PreferenceAction
import app.preferences.picker.PreferencePickerScreen
import app.preferences.picker.PreferencePickerStateView as PreferencePickerViewState
import io.reactivex.rxkotlin.subscribeBy as subscribeSafely
import app.util.isNotNullOrBlank
import logging3.loggerOf
import galviNix.PreferencesUpdater
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable
import viewstate.ViewStateLookup

/** Back-end for the `PreferencePickerScreen` specifically for the music preference. */
class MusicPreferencesPresenter(
  private val viewStateLoader: ViewStateLookup,
  private val savePreferencesUseCase: PreferencesUpdater,
  private val threadScheduler: ThreadScheduler
) : BaseViewModel2<MusicPreferencesState, PreferenceAction>(MusicPreferencesState()) {

  /** The current viewed preference. Set by [load]. */
  private lateinit var currentPreference: PreferenceUI

  /** The list of preferences, including [currentPreference]. */
  private lateinit var preferences: List<PreferenceUI>

  /**
   * Retrieves data needed to populate view using view state lookup by getting the
   * [PreferencePickerViewState] stored for [PreferencePickerScreen]. Emits [PreferenceAction.Close]
   * if no such view state exists.
   */
  fun load() {
    // A null result on a first load closes the screen, so the lateinit fields stay unset and no
    // other method should run after that.
    val preferencePickerViewState: PreferencePickerViewState? =
      viewStateLoader.popViewState<PreferencePickerViewState>(PreferencePickerScreen::class) as PreferencePickerViewState?
    if (preferencePickerViewState != null) {
      currentPreference = preferencePickerViewState.currentPreference
      preferences = preferencePickerViewState.preferences
      // refreshState reads currentPreference, so both fields must be assigned before this call.
      refreshState()
    } else if (!::currentPreference.isInitialized) {
      emitEvent(PreferenceAction.Dismissed)
    }
  }

  /**
   * Replaces the music preference in [preferences] with [currentPreference] and saves the list via
   * `PreferencesUpdater.updatePreferencesForRegion`. `MusicPreferencesState.isSaving` is set while
   * the save is in progress. Emits [PreferenceAction.SaveError] if the save failed, or
   * [PreferenceAction.Saved] followed by [PreferenceAction.Close] if it succeeded.
   */
  fun save() {
    val preferencesListWithCurrentPreferenceUpdated = preferences.toMutableList()
    // Only the first entry whose type is RegionSelection is replaced by currentPreference.
    val indexOfUpdatedPreference =
      preferences.indexOfFirst { it.type is PreferenceState.RegionSelection }
    preferencesListWithCurrentPreferenceUpdated[indexOfUpdatedPreference] = currentPreference
    // Storing the updated list means a retried save still carries the edited preference.
    preferences = preferencesListWithCurrentPreferenceUpdated

    // doOnTerminate clears isSaving after success or error. Each onNext emits Saved and then
    // Close, in that order.
    savePreferencesUseCase
      .updatePreferencesForRegion(preferences, preferenceValue)
      .doOnSubscribe { updateState { it.copy(isLoading = true) } }
      .doOnTerminate { updateState { it.copy(isLoading = false) } }
      .applySchedulersObservable(threadScheduler)
      .subscribeSafely(
        onError = { throwable ->
          loggerOf(this).error(throwable, "There was a problem saving music preference")
          emitEvent(PreferenceAction.SaveError)
        },
        onNext = {
          emitEvent(PreferenceAction.Selected(currentPreference))
          emitEvent(PreferenceAction.Dismissed)
        }
      )
      .addTo(store)
  }

  /**
   * Updates the text of the state and the current preference with [text].
   *
   * @param text Current text; an empty text clears the preference value.
   */
  fun onTextChanged(text: String) {
    // The state keeps the raw input, even when it is empty.
    updateState { it.copy(value = text) }

    // Empty text becomes null, so the subtitle becomes "" and both flags become false. For "  ",
    // both flags are false but the subtitle keeps "  ".
    val newText = if (text.isNotEmpty()) text else null
    updateCurrentPreference(newText)
  }

  /**
   * Refresh state that is sensitive to change in the music selected. See [currentPreference] and
   * update [MusicPreferencesPresenter.updateState]. Called by [load].
   */
  private fun refreshState() {
    val state = currentPreference.type as PreferenceState.RegionSelection
    if (state.hasRadioSelected) {
      updateState {
        // Only an all-digit subtitle is shown, so "42" gives "42" and "Jazz" gives null.
        // isDigitsOnly("") is true, so an empty subtitle shows "".
        val newText = if (TextUtils.isDigitsOnly(currentPreference.subtitle)) {
          currentPreference.subtitle
        } else {
          null
        }
        it.copy(value = newText)
      }
    } else {
      updateState { it.copy(value = null) }
    }
  }

  /**
   * Replaces [currentPreference] with a copy that holds [newText]. Called by [onTextChanged].
   *
   * @param newText nullable text, null will indicate that there is no text.
   */
  private fun updateCurrentPreference(newText: String?) {

    // regionId comes from the current preference, so editing text changes only the flags and the
    // subtitle, never the region.
    val state =
      PreferenceState.RegionSelection(
        hasRadioSelected = newText.isNotNullOrBlank(),
        isActivated = newText.isNotNullOrBlank(),
        regionId = preferenceValue
      )
    currentPreference =
      currentPreference.copy(
        type = state,
        subtitle = newText ?: ""
      )
  }

  /**
   * This requires currentPreference.type to be RegionSelection.
   */
  private val preferenceValue: String
    get() {
      val state = currentPreference.type as PreferenceState.RegionSelection
      return state.regionId
    }
}
