/*
 * One-off UI actions the partner screen emits: success and error signals for claims, and a request
 * to copy a code.
 */
package loyalty.partner.ui

import app.mvi.UiAction

sealed interface PartnerEvent : UiAction {
    data object GenericError : PartnerEvent
    data object DiscountClaimSuccess : PartnerEvent
    data object UniqueCodeClaimError : PartnerEvent
    data object UniqueCodeClaimSuccess : PartnerEvent
    data object PartnerBenefitPerClaimSent : PartnerEvent
    /**
     * Carries the code text to put on the clipboard.
     */
    data class CopyCodeToClipboard(val code: String) : PartnerEvent
}
