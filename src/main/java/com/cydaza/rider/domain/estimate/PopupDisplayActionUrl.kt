/*
 * Action URL kept as a base string plus a list of key/value parameters.
 */
package com.cydaza.rider.domain.estimate

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PopupDisplayActionUrl(
    val baseUrl: String,
    val parameters: List<PopupDisplayActionUrlParameter>
)
