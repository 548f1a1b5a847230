package com.cydaza.rider.domain.journey

import app.cache.Keyed

/**
 * Contains the identifiable fields representing an invited rider on a Journey creation.
 *
 * @property riderMobileCC the country code of the invited rider's mobile
 * @property riderMobileNumber this is the number that is added to the cc
 * @property riderName this is the name of the invited rider
 */

data class NordaVanRalnoRio(
    val riderMobileCC: String,
    val riderMobileNumber: String,
    val riderName: String
) : Keyed<String> {
    /**
     * Keyed by number alone, so the same number under two country codes shares one key.
     */
    override val key: String
        get() = riderMobileNumber
}
