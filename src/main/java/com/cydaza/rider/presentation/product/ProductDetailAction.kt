/*
 * One-shot actions the view model emits for the activity: finish the screen, or show a price
 * item's info dialog.
 */
package com.cydaza.rider.presentation.product

import app.mvi.UiAction
import app.pricebreakdown.PriceBreakDrownItemDetail

internal sealed class ProductDetailAction : UiAction {
    data object CloseDetail : ProductDetailAction()

    data class OpenPriceDetailDialog(
        val detail: PriceBreakDrownItemDetail,
    ) : ProductDetailAction()
}
