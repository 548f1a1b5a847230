/*
 * Separates immediate from reserved estimations and maps strings or start dates onto them.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate
import java.util.Date

@DontObfuscate
enum class EstimationType(val value: String) {
    ASAP("asap"),
    RESERVE("reserve");

    companion object {
        /**
         * Unknown strings fall back to ASAP, so "later" gives ASAP while "reserve" gives RESERVE.
         */
        fun fromValue(value: String) = EstimationType.values().find { it.value == value } ?: ASAP

        /**
         * Any non-null start time, past or future, gives RESERVE.
         */
        fun fromStartAt(startAt: Date?): EstimationType {
            if (startAt == null) return ASAP
            return RESERVE
        }
    }
}
