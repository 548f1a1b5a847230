/*
 * Models a price supplement kind keyed by its raw string. Gson reads and writes it through
 * SupplementTypeAdapter, which calls fromRawValue when reading.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate
import com.google.gson.annotations.JsonAdapter

@DontObfuscate
@JsonAdapter(SupplementTypeAdapter::class)
sealed class SupplementType(val value: String) {

    companion object {

        /**
         * Matching is exact and case-sensitive. Any unlisted string becomes Unknown holding that
         * raw text, so it keeps the same value when written back.
         */
        fun fromRawValue(rawValue: String) =
            when (rawValue) {
                "total" -> Total()
                "waiting_time" -> WaitingTime()
                "surge" -> Surge()
                "price_recalculated" -> PriceRecalculated()
                "due_cash_payment" -> DebtCash()
                "discount" -> Discount()
                "surge_tip" -> SurgeTip()
                else -> Unknown(rawValue)
            }
    }

    /**
     * The cases are classes, not objects, so each fromRawValue call makes a new instance and ==
     * compares references. Check them with "is" or compare value instead.
     */
    @DontObfuscate class Total : SupplementType("total")
    @DontObfuscate class Discount : SupplementType("discount")
    @DontObfuscate class WaitingTime : SupplementType("waiting_time")
    @DontObfuscate class Surge : SupplementType("surge")
    @DontObfuscate class PriceRecalculated : SupplementType("price_recalculated")
    @DontObfuscate class DebtCash : SupplementType("due_cash_payment")
    @DontObfuscate class SurgeTip : SupplementType("surge_tip")
    @DontObfuscate class Unknown(val name: String) : SupplementType(name)
}
