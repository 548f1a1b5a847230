/*
 * Maps the remote profile verification status name to VERIFIED or NOT_VERIFIED.
 */
package com.cydaza.rider.domain.safety.settings

enum class SafetyVerificationStatus(val statusName: String) {
    VERIFIED("verified"), NOT_VERIFIED("not_verified");

    companion object {
        /**
         * The match is exact and case-sensitive; an unknown name throws IllegalStateException.
         */
        fun fromStatusName(statusName: String) =
            entries.firstOrNull { it.statusName == statusName }
            ?: throw IllegalStateException("Safety Verification Status name not valid: $statusName")
    }
}
