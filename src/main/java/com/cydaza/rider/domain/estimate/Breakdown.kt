/*
 * Holds a concept, a total string and a supplement type, all nullable.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Breakdown(
    val concept: String?,
    val total: String?,
    val kind: SupplementType?
)
