/*
 * Implements PreferencesApi over the API client, converting to API models on the way out and to
 * domain models on the way back.
 */
package app.preferences

import com.cydaza.rider.data.preferences.PreferencesApiDefinition
import galviNix.PreferenceOptionGroup
import galviNix.Preferences
import galviNix.PreferencesApi
import io.reactivex.Observable as r_2

internal class PreferencesRepositoryImpl(
    private val api: PreferencesApiDefinition
) : PreferencesApi {
    /**
     * The emitted value is the server's response mapped back, so empty fields come back as null.
     */
    override fun updatePreferences(preferences: Preferences): r_2<Preferences> =
        api.saveUserPreferences(preferences.toApiModel())
            .map { it.toDomain() }

    override fun getPreferenceOptions(): r_2<List<PreferenceOptionGroup>> =
        api.getUserPreferencesOptions().map { it.toDomain() }

    override fun getPreferences(): r_2<Preferences> =
        api.getUserPreferences().map { it.toDomain() }
}
