/*
 * Ties each region type to its raw string value in rawValue. The empty companion object gives
 * companion extension functions a receiver.
 */
package com.cydaza.movo.domain.regions

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class ASRegionType(val rawValue: String) {
    /**
     * The raw value names the out-of-operation-zone case, which the entry name does not.
     */
    OPERATION_ZONE(rawValue = "out_of_operation_zone"),
    PRICED_ZONE_CHANGE_END_FEE(rawValue = "priced_zone_change_end_fee"),
    PRICED_ZONE_CHANGE_END_DISCOUNT(rawValue = "priced_zone_change_end_discount"),
    PRICED_ZONE_CHANGE_START_FEE(rawValue = "priced_zone_change_start_fee"),
    PRICED_ZONE_CHANGE_START_DISCOUNT(rawValue = "priced_zone_change_start_discount"),
    /**
     * Combined entries cover a change at both start and end, written start part first and end part
     * second.
     */
    PRICED_ZONE_CHANGE_START_DISCOUNT_END_DISCOUNT(rawValue = "priced_zone_change_start_discount_end_discount"),
    PRICED_ZONE_CHANGE_START_FEE_END_FEE(rawValue = "priced_zone_change_start_fee_end_fee"),
    PRICED_ZONE_CHANGE_START_DISCOUNT_END_FEE(rawValue = "priced_zone_change_start_discount_end_fee"),
    PRICED_ZONE_CHANGE_START_FEE_END_DISCOUNT(rawValue = "priced_zone_change_start_fee_end_discount");

    companion object
}
