/*
 * Three loyalty tiers; declaration order fixes ordinal and compareTo, so reordering them changes
 * comparison results.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class LoyaltyLevel {
    BRONZE, SILVER, GOLD;
}
