/*
 * Holds a contact's name, phone number with its country code, and email; each field is optional
 * and defaults to null.
 */
package com.cydaza.rider.domain.contact

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Contact(
    val name: String? = null,
    val mobileNumber: String? = null,
    val mobileCountryCode: String? = null,
    val email: String? = null
)
