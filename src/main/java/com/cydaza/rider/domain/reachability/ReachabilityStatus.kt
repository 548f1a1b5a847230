/*
 * Models reachability as exactly two singleton states, so a when over them needs no else branch.
 */
package com.cydaza.rider.domain.reachability

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
sealed class ReachabilityStatus {
    @DontObfuscate
    data object Reachable: ReachabilityStatus()
    @DontObfuscate
    data object Unreachable: ReachabilityStatus()
}
