/*
 * Pairs a string id with a date and exposes that id as its Keyed cache key.
 */
package com.cydaza.rider.domain.locationpopup

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate
import java.util.Date

@DontObfuscate
data class LocationPopupDisplayDate(
    val id: String,
    val date: Date
) : Keyed<String> {
    override val key: String
        get() = id
}
