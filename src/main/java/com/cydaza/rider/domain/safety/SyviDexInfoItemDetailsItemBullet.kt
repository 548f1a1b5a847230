/*
 * Innermost level of the nested info data: an image string and its text.
 */
package com.cydaza.rider.domain.safety

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class SyviDexInfoItemDetailsItemBullet(
        val image: String,
        val text: String
)
