/*
 * Contract that returns the remote safety status; SafetySettingsRepository implements it by
 * reading the cache first and then calling the API.
 */
package safetysettings

import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus
import io.reactivex.Single as a0_2

interface SafetySettingsSource {
    fun getSafetySettingsStatus(): a0_2<RemoteSafetySettingsStatus>
}
