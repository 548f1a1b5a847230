package com.cydaza.rider.domain.user

import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * The rider's mobile number: the national number, its country calling code, and the whole number
 * as the server formats it.
 */
@DontObfuscate
data class PhoneNumber(
    val number: String,
    val countryCode: String,
    val fullNumber: String,
)
