/*
 * Builds the preference items from two remote sources: the user's stored choices and the option
 * groups that define what can be chosen. getPreferenceItems zips the two observables, and
 * buildPreferenceItems walks the option groups, picking an item type from each group's key. Call,
 * AC and open-door items read their subtitle and active flag through findSelectedOption. The music
 * item comes from createMusicItem, which picks a radio station for the region instead.
 */
package galviNix

import galviNix.PreferenceItem.AcPreferenceItem
import galviNix.PreferenceItem.CallPreferenceItem
import galviNix.PreferenceItem.MusicPreferenceItem
import galviNix.PreferenceItem.OpenDoorPreferenceItem
import app.util.isNotNullOrBlank
import io.reactivex.Observable as r_2

class PreferenceItemsProvider(private val preferencesResource: PreferencesResource) : PreferenceItemsSource {

    /**
     * Zip pairs the first emission of each source, then the second, and so on. It emits nothing
     * until both sources have emitted, and it fails if either source fails.
     */
    override fun getPreferenceItems(regionId: String?): r_2<List<PreferenceItem>> =
        r_2.zip(
            preferencesResource.getPreferences(),
            preferencesResource.getPreferenceOptions()
        ) { preferences: Preferences, preferencesOptions: List<PreferenceOptionGroup> ->
            buildPreferenceItems(regionId, preferences, preferencesOptions)
        }

    private fun buildPreferenceItems(
        regionId: String?,
        preferences: Preferences,
        preferencesOptions: List<PreferenceOptionGroup>
    ): List<PreferenceItem> {
        val response = mutableListOf<PreferenceItem>()

        for (option in preferencesOptions) {
            // Groups with any other key are skipped. Output order follows the group order, and a
            // repeated key yields a repeated item.
            when (option.key) {
                MUSIC_KEY -> createMusicItem(preferences, regionId, option)?.let { response.add(it) }
                CALL_KEY -> response.add(
                    CallPreferenceItem(
                        title = option.name,
                        subtitle = selectedOptionName(preferences.call, option.options),
                        isActive = isOptionEnabled(preferences.call, option.options),
                        options = option.options,
                    ),
                )

                AC_KEY -> response.add(
                    AcPreferenceItem(
                        title = option.name,
                        subtitle = selectedOptionName(preferences.ac, option.options),
                        isActive = isOptionEnabled(preferences.ac, option.options),
                        options = option.options,
                    ),
                )

                OPEN_DOOR_KEY -> response.add(
                    OpenDoorPreferenceItem(
                        title = option.name,
                        subtitle = selectedOptionName(preferences.openDoor, option.options),
                        isActive = isOptionEnabled(preferences.openDoor, option.options),
                        options = option.options,
                    ),
                )
            }
        }

        return response.toList()
    }

    // Hidden when there is neither a radio station nor a region to attach it to
    fun createMusicItem(preferences: Preferences, regionId: String?, option: PreferenceOptionGroup): MusicPreferenceItem? {
        // With stations [(A,"101"), (B,"98")], regionId "B" picks "98", while regionId "C" or null
        // falls back to "101". With no stations, the result is null.
        val currentRadioStation = preferences.radioStations.firstOrNull { it.regionId == regionId } ?: preferences.radioStations.firstOrNull()

        val preferenceValue = currentRadioStation?.frequency
        // The frequency is compared with the no-option's name. A match, or no station at all,
        // leaves activePreference null and the item inactive.
        val activePreference = preferenceValue.takeIf { it != findNoOption(option.options).name }
        val selectedOption = activePreference.takeIf { it.isNotNullOrBlank() } ?: findNoOption(option.options).name
        // The station's own region takes precedence over the requested regionId.
        val stationRegionId = currentRadioStation?.regionId ?: regionId ?: return null

        return MusicPreferenceItem(
            title = option.name,
            subtitle = selectedOption,
            isActive = !activePreference.isNullOrEmpty(),
            options = option.options,
            radioStation = activePreference,
            regionId = stationRegionId,
        )
    }

    fun findNoOption(options: List<PreferenceOption>): PreferenceOption {
        // Falls back to the first option. An empty list throws NoSuchElementException.
        return options.firstOrNull { it.identifier == NO } ?: options.first()
    }

    fun findSelectedOption(preference: String?, options: List<PreferenceOption>) =
        preference?.let { options.firstOrNull { it.identifier == preference }!! } ?: options.first()

    fun selectedOptionName(preference: String?, options: List<PreferenceOption>): String {
        return findSelectedOption(preference, options).name
    }

    fun isOptionEnabled(preference: String?, options: List<PreferenceOption>): Boolean {
        val selectedOption = findSelectedOption(preference, options)
        // For example, if the preference is null and the first option is "off", the item is shown
        // as inactive.
        return (selectedOption.identifier != OFF && selectedOption.identifier != NO && selectedOption.identifier != SILENCE)
    }

    private companion object {
        const val MUSIC_KEY = "music"
        const val CALL_KEY = "call"
        const val AC_KEY = "ac"
        const val OPEN_DOOR_KEY = "open_door"
        const val OFF = "off"
        const val NO = "no"
        const val SILENCE = "silence"
    }
}
