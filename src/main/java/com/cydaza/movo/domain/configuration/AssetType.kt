/*
 * Configuration for one kind of asset, pairing the domain AssetType with its display, timing,
 * document, cost and unlocking settings.
 */
package com.cydaza.movo.domain.configuration

import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class AssetType(
    val type: com.cydaza.movo.domain.asset.AssetType,
    val name: String,
    val formattedName: String,
    val documentsRequired: List<DocumentRequiredType>?,
    val icon: AssetIcon,
    val iconSelector: AssetIconSelector?,
    val preparationTime: Long,
    val reservationTime: Long,
    val hints: AssetHints,
    val imageUrl: String,
    val outsideOfAreaCostFormatted: String?,
    val additionalCosts: AssetAdditionalCosts?,
    val minimumMetersToUnlock: Int,
    val allowToFinishOutOfZone: Boolean,
    val supportsQRReader: Boolean,
    val jalnoRiaFlow: JalnoRiaFlow
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    val provider: AssetProvider = type.assetProvider
}
