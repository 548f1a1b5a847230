/*
 * Pairs a progress count with its loyalty level as one uniquely identifiable entry.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.database.repository.UniqueIdentifiable
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class LoyaltyProgressEntry(val progress: Int, val level: LoyaltyLevel) :
    UniqueIdentifiable
