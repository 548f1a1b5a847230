/*
 * Declares a call with no parameters that returns the remote safety settings status as a Single.
 */
package safetysettings

import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus
import io.reactivex.Single as a0_2

interface SafetySettingsApi {
    fun getSafetySettingsStatus(): a0_2<RemoteSafetySettingsStatus>
}
