/*
 * Holds an enrollment deadline and last-seen value, both as Long.
 */
package com.cydaza.rider.domain.appdistribution

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class BetaEnrollmentRecord(val deadline: Long, val lastSeen: Long)
