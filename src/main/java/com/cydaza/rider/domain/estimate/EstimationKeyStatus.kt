package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.KeyedItem

/**
 * Data class representing the status of an estimation key.
 */
@DontObfuscate
data class EstimationKeyStatus(override val key: String, val pendingRecalculation: Boolean = false) : KeyedItem
