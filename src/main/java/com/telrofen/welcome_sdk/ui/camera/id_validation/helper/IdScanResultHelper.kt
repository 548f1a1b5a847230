/*
 * Turns an AddResult into an IdScanResult holding a numeric result code and an ID type.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.modules.IdScan.IdType
import com.telrofen.welcome_sdk.results.IdScanResult

fun AddResult.createIdScanResultFromIdSummary(isPassport: Boolean): IdScanResult {
    // Capture is checked first: an uncaptured result gives 1, a captured valid one gives 0, and
    // anything else gives 8.
    val result = if (!isCaptured()) 1
    else if (validateIdResult()) 0
    else 8

    return IdScanResult(
        result = result,
        idType = if (isPassport) IdType.PASSPORT else IdType.ID,
    )
}
