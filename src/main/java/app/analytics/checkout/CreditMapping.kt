package app.analytics.checkout

import app.credit.usecase.AvailabilityState
import app.paymentmethod.select.CreditState
import com.cydaza.rider.domain.payment.credit.CreditStatus

internal val CreditState?.toCreditAvailability: AvailabilityState
  get() = when {
    // Null credit or unavailable credit both map to UNAVAILABLE. Otherwise the enabled flag
    // decides.
    this != null && !unavailable -> AvailabilityState.fromEnabled(enabled)
    else -> AvailabilityState.UNAVAILABLE
  }

internal fun CreditStatus.toCreditModel(available: Boolean): CreditState =
  CreditState(
      enabled = enabled,
      amountFormatted = this.amountFormatted,
      unavailable = !available,
  )
