package api.models

import app.estimate.api.PriceApiModel
import com.cydaza.rider.domain.estimate.EstimatedProductPrice

/**
 * Null breakdowns stay null rather than becoming an empty list.
 */
internal fun PriceApiModel.toEstimatedProductPrice() = EstimatedProductPrice(
  breakdowns?.map { it.toBreakdown() },
  formattedPrice,
  formattedDisclaimer,
  minAmount,
  description,
  unit,
  currency,
  maxAmount
)
