/*
 * Enum of disclaimer kinds; each constant carries a string value that can differ from its name,
 * e.g. USER_DEBT holds "debt".
 */
package com.cydaza.rider.domain.here.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class DisclaimerType(val value : String) {
    SPECIAL_LOCATION("special_location"),
    DISCOUNT("discount"),
    USER_DEBT("debt"),
    HAPPY_PRICE("happy_price"),
    PRE_AUTH("preauth"),
    DEFAULT("default"),
    HUB("hub")
}
