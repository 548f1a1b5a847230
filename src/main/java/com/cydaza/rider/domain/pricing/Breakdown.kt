/*
 * Describes one price line where every field but changedDuringJourney is nullable, so callers must
 * handle nulls.
 */
package com.cydaza.rider.domain.pricing

import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Breakdown(
	val concept: String?,
	val total: String?,
	val kind: SupplementType?,
	val amount: Int?,
	val infoAlert: InfoAlert?,
	val changedDuringJourney: Boolean
)
