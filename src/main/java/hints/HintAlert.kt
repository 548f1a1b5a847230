/*
 * Bundles a hint's titles and optional info alert with its kind, exposing flags for the cash-debt
 * and optimus-discount kinds.
 */
package hints

import com.cydaza.rider.domain.pricing.InfoAlert

data class HintAlert(
    val title: String,
    val highlightTitle: String,
    val kind: HintKind,
    val infoAlert: InfoAlert?
) {
    val cashDebt = kind == HintKind.CASH_DEBT
    val optimusDiscount = kind == HintKind.OPTIMUS_DISCOUNT
}
