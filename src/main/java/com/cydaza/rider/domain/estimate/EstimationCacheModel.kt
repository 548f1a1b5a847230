package com.cydaza.rider.domain.estimate

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

/**
 * This class is used to store the estimation inside a cache
 *
 * @property key The key used by the cache framework
 * @property estimation The estimation to store
 */
@DontObfuscate
data class EstimationCacheModel(
    override val key: String,
    val estimation: Estimation
) : Keyed<String>
