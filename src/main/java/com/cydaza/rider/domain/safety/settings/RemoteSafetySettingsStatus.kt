/*
 * Pairs the raw remote status names for profile photo and profile verification;
 * SafetySettingsUseCase maps each name to an enum.
 */
package com.cydaza.rider.domain.safety.settings

import com.cydaza.rider.database.repository.UniqueIdentifiable
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class RemoteSafetySettingsStatus(
    val profilePhotoStatus: SafetyStatus,
    val profileVerificationStatus: SafetyStatus
) : UniqueIdentifiable {
    @DontObfuscate
    data class SafetyStatus(val statusName: String)
}
