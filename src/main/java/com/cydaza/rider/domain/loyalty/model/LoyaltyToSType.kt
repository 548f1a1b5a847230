/*
 * Lists the two forms a loyalty ToS entry takes: text or link.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class LoyaltyToSType {
    TEXT, LINK
}
