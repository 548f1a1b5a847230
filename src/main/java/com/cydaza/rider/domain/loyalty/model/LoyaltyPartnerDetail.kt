/*
 * Holds the full description of one loyalty partner and checks whether its data field is usable
 * for the partner's type.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyPartnerDetail(val logoUrl: String,
                                val backgroundColor: String?,
                                val name: String?,
                                val description: String?,
                                val type: LoyaltyPartnerType,
                                val data: String?,
                                val instructions: List<String>?,
                                val caption: String?,
                                val action: LoyaltyPartnerAction?,
                                val termsOfService: LoyaltyPartnerToS,
                                val title: String,
                                val uniquePartnerCode: LoyaltyPartnerUniqueCode? = null) {
    fun hasValidData(): Boolean {
        return when (type) {
            // CODE, QR and DISCOUNT need non-blank data, so null, empty or whitespace-only data
            // gives false; LINK and CODE_PER_CLAIM pass whatever data holds.
            LoyaltyPartnerType.CODE, LoyaltyPartnerType.QR, LoyaltyPartnerType.DISCOUNT -> data != null && data.isNotBlank()
            else -> true
        }
    }
}
