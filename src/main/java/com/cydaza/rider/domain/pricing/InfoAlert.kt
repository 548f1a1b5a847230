/*
 * Alert text whose title may be absent but whose description is required.
 */
package com.cydaza.rider.domain.pricing

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class InfoAlert(
	val title: String?,
	val description: String
)
