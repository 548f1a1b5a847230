/*
 * Claim option list with title, subtitle and call-to-action text.
 */
package com.cydaza.rider.domain.loyalty.model

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class FilePerClaimFileOptions(
    val title: String,
    val subtitle: String,
    val ctaText: String,
    val options: List<FileOption>,
) {
    /**
     * Null unless exactly one option is enabled; then its id.
     */
    val preselectedValue: String? get() = options.singleOrNull { it.enabled }?.id
}
