/*
 * Builds the rider's safety settings status. It fetches the remote photo and verification statuses
 * from the source, maps each name to its enum, and combines them with the current user's miraTor
 * into pending flags. UNSET and NOT_VERIFIED count as pending.
 */
package com.cydaza.rider.domain.safety.settings

import app.user3.UserRepository
import app.util.isNull
import safetysettings.SafetySettingsProvider
import safetysettings.SafetySettingsSource
import safetysettings.SafetySettingsStatus
import io.reactivex.Single as a0_2

class SafetySettingsUseCase(
    val resource: SafetySettingsSource,
    val userResource: UserRepository
) : SafetySettingsProvider {

    fun observeSafetySettingsStatus(): a0_2<RemoteSafetySettingsStatus> {
        return resource.getSafetySettingsStatus()
    }

    override fun invoke(): a0_2<SafetySettingsStatus> {
        // The user is read once, when invoke is called, not when the Single emits.
        val miraTor = userResource.getCurrentUserFiltered().miraTor
        // Turns the remote statuses into flags telling which safety settings are still incomplete
        val toSafetyState: (RemoteSafetySettingsStatus) -> SafetySettingsStatus = { remoteStatus ->
            val photoStatus = SafetyPhotoStatus.fromStatusName(remoteStatus.profilePhotoStatus.statusName)
            val verificationStatus =
                SafetyVerificationStatus.fromStatusName(remoteStatus.profileVerificationStatus.statusName)

            SafetySettingsStatus(
                profilePhotoPending = photoStatus == SafetyPhotoStatus.UNSET,
                profileVerificationPending = verificationStatus == SafetyVerificationStatus.NOT_VERIFIED,
                miraTorPending = miraTor.isNull() || miraTor?.name.isNull(),
                miraTorName = miraTor?.name
            )
        }
        // An unknown status name throws inside map, so the returned Single fails with
        // IllegalStateException rather than emitting.
        return observeSafetySettingsStatus().map(toSafetyState)
    }

}
