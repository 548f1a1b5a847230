/*
 * Maps the remote profile photo status name to SET or UNSET.
 */
package com.cydaza.rider.domain.safety.settings

enum class SafetyPhotoStatus(val statusName: String) {
    SET("set"), UNSET("unset");

    companion object {
        /**
         * The match is exact and case-sensitive, so "Set" throws instead of returning null.
         */
        fun fromStatusName(statusName: String) =
            entries.firstOrNull { it.statusName == statusName }
            ?: throw IllegalStateException("Safety Photo Status name not valid: $statusName")
    }
}
