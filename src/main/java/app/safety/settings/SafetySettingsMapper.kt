/*
 * Maps the API state to the domain model, turning its first and second statuses each into a
 * SafetyStatus.
 */
package app.safety.settings

import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus

/**
 * Enabled and Disabled both pass value through as it is, so the result does not record which
 * subtype it came from.
 */
fun MibeNixStateUi.Status.toDomainStatus(): RemoteSafetySettingsStatus.SafetyStatus =
    RemoteSafetySettingsStatus.SafetyStatus(
        when (this) {
            is MibeNixStateUi.Status.Enabled -> value
            is MibeNixStateUi.Status.Disabled -> value
        },
    )

fun MibeNixStateUi.toDomainSettings(): RemoteSafetySettingsStatus =
    RemoteSafetySettingsStatus(first.toDomainStatus(), second.toDomainStatus())
