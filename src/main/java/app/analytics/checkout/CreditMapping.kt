package app.analytics.checkout

import app.credit.usecase.AvailabilityState
import app.paymentmethod.select.CreditState
import com.cydaza.rider.domain.payment.credit.CreditStatus

internal val CreditState?.toCreditAvailability: AvailabilityState
  get() = when {
    // Null credit or unavailable credit both map to UNAVAILABLE. Otherwise the formatted amount
    // decides.
    this != null && !unavailable -> AvailabilityState.fromAmount(amountFormatted)
    else -> AvailabilityState.UNAVAILABLE
  }

internal fun CreditStatus.toCreditModel(available: Boolean): CreditState =
  CreditState(
      enabled = enabled,
      amountFormatted = this.amountFormatted,
      unavailable = !available,
  )
