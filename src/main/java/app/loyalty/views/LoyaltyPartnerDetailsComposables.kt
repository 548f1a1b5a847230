/*
 * Defines shared composable lambdas for the loyalty partner details screen: themed close and back
 * icons, fixed-height spacers and two divider styles. The spacer and divider lambdas have a
 * LazyItemScope receiver, so they fit directly as item content in a lazy list. Each spacer is a
 * separate value, so one slot's gap can change without touching the others.
 */
package app.loyalty.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import divider.RiderDivider
import theme.AppTheme

internal object LoyaltyPartnerDetailsComposables {

  /**
   * Both icons read their tint from AppTheme when they are composed.
   */
  val closeIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = stringResource(R.string.close),
      tint = AppTheme.colors.iconTint()
    )
  }

  val backIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_back),
      contentDescription = stringResource(R.string.accessibilitylabel_back),
      tint = AppTheme.colors.iconTint()
    )
  }

  /**
   * This and the other 16dp spacers render identical gaps. Each still lives in its own value.
   */
  val spacerAfterDivider: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
  }

  /**
   * The 8dp spacer sits above an 8dp-thick divider, so the item takes 16dp of height in all.
   */
  val divider: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp))
    RiderDivider(
      color = AppTheme.colors.dividerColor(),
      thickness = 8.dp
    )
  }

  val spacerAfterHeader: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
  }

  val spacerAfterSummary: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
  }

  val spacerBeforeSection: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
  }

  val spacerAtEnd: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
  }

  /**
   * The color and thickness come from RiderDivider's defaults. The 16dp vertical padding adds 32dp
   * of height around the line.
   */
  val paddedDivider: @Composable LazyItemScope.() -> Unit = {
    RiderDivider(
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
    )
  }
}
