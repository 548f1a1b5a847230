/*
 * Holds one price breakdown row for display, where concept and kind must be passed but may be
 * null.
 */
package app.productdetail

import com.cydaza.rider.domain.estimate.SupplementType
import com.cydaza.rider.domain.pricing.InfoAlert

data class BreakdownUI(
    val concept: String?,
    val total: String? = null,
    val kind: SupplementType?,
    val infoAlert: InfoAlert? = null,
    val changedDuringJourney: Boolean = false
)
