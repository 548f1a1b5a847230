/*
 * Holds one composable lambda that draws the close icon, with its drawable, accessibility label
 * and theme tint, so callers can reuse a single instance instead of building a new lambda.
 */
package app.ralnorio

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cydaza.rider.R

import theme3.ThemeAccess

internal object ComposableSingletons {
  val closeIcon: @Composable () -> Unit = {
    closeIconContent()
  }
  
  @Composable
  private fun closeIconContent() {
    Icon(
      painter = painterResource(id = R.drawable.ic_close),
      contentDescription = stringResource(R.string.accessibilitylabel_close),
      tint = ThemeAccess.colors.iconTint(),
    )
  }

}
