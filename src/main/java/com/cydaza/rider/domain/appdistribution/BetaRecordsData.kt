/*
 * Pairs an optional enrollment record with an optional release record as one Keyed entry, with
 * both defaulting to null.
 */
package com.cydaza.rider.domain.appdistribution

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class BetaRecordsData(
    val enrollment: BetaEnrollmentRecord? = null,
    val release: BetaReleaseRecord? = null
) : Keyed<String> {
    /**
     * Every instance returns this same constant, so all instances share one key.
     */
    override val key: String
        get() = BetaRecordsData.UNIQUE_IDENTIFIER

    companion object {
        const val UNIQUE_IDENTIFIER = "U"
    }
}
