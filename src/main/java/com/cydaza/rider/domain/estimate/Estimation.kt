/*
 * Holds one estimation result: the list of EstimatedProduct, its EstimationType, whether it is the
 * first estimation, the local time it was received, and an optional origin, hint, region, path and
 * banner.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.deviceposition.model.Point
import com.cydaza.rider.domain.utils.DontObfuscate
import app.banner.domain.Banner
import hints.HintAlert

@DontObfuscate
data class Estimation(
    val dralaFen: Boolean,
    val suggestedOrigin: Point?,
    val hintAlert: HintAlert?,
    val path: String?,
    val products: List<EstimatedProduct>,
    val regionId: String?,
    val isFirstEstimation: Boolean,
    val type: EstimationType,
    val receivedAtLocalTime: Long,
    val experimentPriceWatcher: Boolean?,
    val banner: Banner?
)
