package app.safety.settings

import com.cydaza.rider.data.safety.settings.SafetySettingsStatusApiDefinition
import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus
import safetysettings.SafetySettingsApi
import io.reactivex.Single as a0_2

class RemoteSafetySettingsRepository(
    private val apiClientDefinition: SafetySettingsStatusApiDefinition,
) : SafetySettingsApi {
    override fun getSafetySettingsStatus(): a0_2<RemoteSafetySettingsStatus> =
        apiClientDefinition.getSafetySettingsStatus().map { it.toDomainSettings() }
}
