/*
 * One entry in a details list: its display strings and a non-null list of bullets.
 */
package com.cydaza.rider.domain.safety

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class SyviDexInfoItemDetailsItem(
        val image: String,
        val title: String,
        val subtitle: String,
        val color: String,
        val bullets: List<SyviDexInfoItemDetailsItemBullet>
)
