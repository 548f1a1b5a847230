/*
 * Converts a price API model into the domain EstimatedProductPrice, mapping breakdowns when
 * present and passing other fields straight through.
 */
package api.models

import pricing.api.PriceApiModel
import com.cydaza.rider.domain.estimate.EstimatedProductPrice

internal fun PriceApiModel.toEstimatedProductPrice() = EstimatedProductPrice(
  breakdowns?.map { it.toBreakdown() },
  currency,
  currencySymbol,
  totalPriceWithDiscount,
  total,
  totalPriceWithDiscountFormatted,
  superscriptedPart,
  totalForTracking
)
