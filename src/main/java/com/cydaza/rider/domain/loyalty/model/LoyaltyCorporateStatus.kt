/*
 * The four states a LoyaltyCorporateLinking status can take.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
enum class LoyaltyCorporateStatus {
    UNAVAILABLE,
    AVAILABLE,
    PENDING_VERIFICATION,
    LINKED
}
