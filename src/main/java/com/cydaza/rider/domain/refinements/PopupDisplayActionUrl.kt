/*
 * Pairs a base URL with the typed query parameters of a popup's action.
 */
package com.cydaza.rider.domain.refinements

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class PopupDisplayActionUrl(
    val baseUrl: String,
    val parameters: List<PopupDisplayActionUrlParameter>
)
