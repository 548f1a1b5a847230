/*
 * Holds a release deadline, last-seen value and an optional current Int.
 */
package com.cydaza.rider.domain.appdistribution

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class BetaReleaseRecord(val deadline: Long, val lastSeen: Long, val current: Int?)
