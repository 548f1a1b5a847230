package com.alvotia

import java.util.Locale

/**
 * A postal address attached to an event; every part is optional.
 */
data class EventAddress @JvmOverloads constructor(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val street: String? = null,
    val number: String? = null,
    val neighborhood: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val countryName: String? = null,
    val countryCode: String? = null,
    val addressLine: String? = null,
    val locale: Locale? = null
)
