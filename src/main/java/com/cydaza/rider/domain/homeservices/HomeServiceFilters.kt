package com.cydaza.rider.domain.homeservices

/**
 * Whether this service is [HomeService.ID.Standard] or [HomeService.ID.Hybrid].
 */
fun HomeService.isStandardOrHybrid(): Boolean = when (id) {
    // The else branch makes any other ID return false.
    HomeService.ID.Standard, HomeService.ID.Hybrid -> true
    else -> false
}
