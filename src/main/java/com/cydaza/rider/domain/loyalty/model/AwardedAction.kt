/*
 * Six string fields for one awarded action; points are kept as text, not a number.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AwardedAction(
    val icon: String,
    val name: String,
    val points: String,
    val deeplink: String,
    val actionText: String,
    val trackingId: String
)
