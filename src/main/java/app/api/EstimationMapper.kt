/*
 * Maps each product UI entry to an EstimationApiModel, keeping the input order and marking the
 * selected product.
 */
package app.api

import pricing.api.toApiModels as toPriceBreakdownApiModels
import journey.creation.NordaVanUIInfo

fun nextIndex(index: Int): Int = index + 1

fun Collection<NordaVanUIInfo>.toEstimations(selectedId: String?): Collection<EstimationApiModel> {
  // Order is 1-based through nextIndex, so index 0 gives order 1. A null selectedId leaves every
  // entry unselected. total falls back to 0 and breakdown to an empty list when their sources are
  // null.
  return mapIndexed { index, ui ->
    EstimationApiModel(
            availability = AvailabilityApiModel(ui.tracking?.getEta()),
            order = nextIndex(index),
            selected = ui.id == selectedId,
            hasSurge = ui.hasSurge,
            name = ui.name,
            popupDisplay = ui.popupDisplay != null,
            productId = ui.id,
            total = ui.tracking?.getTotalPrice() ?: 0,
            totalFormatted = ui.formattedPrice,
            breakdown = ui.priceBreakdowns?.let { it.toPriceBreakdownApiModels().toList() }
                    ?: emptyList()
    )
  }
}
