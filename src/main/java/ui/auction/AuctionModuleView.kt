/*
 * Shows an auction price picker: a price readout, a pair of step buttons and a confirm button that
 * appears once the amount changes. AuctionModuleView keeps the selected amount as local state
 * seeded from initialAmount. PriceButtons only reports taps, and the callbacks here add or
 * subtract step from that state. Each change recomposes PriceInformation with the new value.
 * Confirming passes the current selection to onConfirmAmount.
 */
package ui.auction

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.OverlayController
import app.design.buttons.SmartButton
import app.design.buttons.TertiaryButton
import resources.Strings
import theme3.AppTheme

@Composable
fun AuctionModuleView(
  modifier: Modifier = Modifier,
  step: Long,
  initialAmount: Long,
  minAmount: Long,
  maxAmount: Long,
  currency: String,
  isEnabled: Boolean,
  isLoading: Boolean,
  overlayController: OverlayController = OverlayController(),
  onConfirmAmount: (Long) -> Unit,
) {
  Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
    // Keyed on initialAmount, so a new initial amount from the caller discards any steps the user
    // has taken.
    val amount = remember(initialAmount) { mutableLongStateOf(initialAmount) }
    // Always confirms the amount currently selected, even from an older composition.
    val onConfirm by rememberUpdatedState<() -> Unit> { onConfirmAmount(amount.longValue) }

    PriceInformation(amount = amount.longValue, originalAmount = initialAmount, currency = currency)
    Spacer(Modifier.height(16.dp))

    // With step 500 and minAmount 1000, an amount of 1500 can still go down (1000 >= 1000), but at
    // 1000 it cannot. The amount itself is not clamped, so a start outside the range stays there.
    val canDecrement = amount.longValue - step >= minAmount
    val canIncrement = amount.longValue + step <= maxAmount

    // The step size is passed as amount, so the buttons are labelled with the increment rather
    // than the running total.
    PriceButtons(
      amount = step,
      isEnabled = isEnabled,
      isLoading = isLoading,
      canDecrement = canDecrement,
      canIncrement = canIncrement,
      onDecrement = { amount.longValue -= step },
      onIncrement = { amount.longValue += step },
    )

    // The button is shown while the selection differs from initialAmount, and also while
    // getOverlay() returns non-null even if the amount is back at its start.
    AnimatedVisibility(
      visible = initialAmount != amount.longValue || overlayController.getOverlay() != null
    ) {
      TertiaryButton(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(Strings.confirmAmount),
        onClick = onConfirm,
        overlayController = overlayController,
        textStyle = AppTheme.typography.button,
        enabled = isEnabled,
        loading = isLoading,
      )
    }
  }
}

@Composable
fun PriceButtons(
  modifier: Modifier = Modifier,
  amount: Long,
  isEnabled: Boolean,
  isLoading: Boolean,
  canDecrement: Boolean,
  canIncrement: Boolean,
  onDecrement: () -> Unit,
  onIncrement: () -> Unit,
) {
  // The step is formatted once per value rather than on every recomposition.
  val price = remember(amount) { amount.formatNumber() }
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    SmartButton(
      modifier =
        Modifier.height(40.dp)
          .weight(weight = 1f),
      text = "- $price",
      enabled = isEnabled && !isLoading && canDecrement,
      onClick = onDecrement,
    )
    SmartButton(
      modifier =
        Modifier.height(40.dp)
          .weight(weight = 1f),
      text = "+ $price",
      enabled = isEnabled && !isLoading && canIncrement,
      onClick = onIncrement,
    )
  }
}

@Composable
fun PriceInformation(
  modifier: Modifier = Modifier,
  amount: Long,
  originalAmount: Long,
  currency: String,
) {
  Column(
    modifier = modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    val originalLabelText = stringResource(Strings.originalPrice)
    // When the amount is unchanged, only the label is shown, so the same price is not printed
    // twice.
    val originalText =
      if (originalAmount != amount) "$originalLabelText: ${originalAmount.formatCurrency(currency)}"
      else originalLabelText

    Text(
      text = originalText,
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.label,
    )
    Text(
      text = amount.formatCurrency(currency),
      color = AppTheme.colors.textPrimary,
      style = AppTheme.typography.price,
    )
  }
}
