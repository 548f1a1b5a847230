/*
 * Pairs a journey estimation with the caller-supplied key it is stored under, exposed through
 * Identifiable.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.estimate.Estimation as JourneyEstimation
import com.cydaza.rider.domain.repository.Identifiable

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class JourneyEstimationCache(
  override val key: String,
  val estimation: JourneyEstimation
) : Identifiable<String>
