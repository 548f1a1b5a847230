/*
 * Supplies two reusable composable lambdas for a loading screen. One draws a back arrow tinted by
 * the current theme, with an accessibility label. The other shows an ActionButton whose close
 * callback does nothing.
 */
package app.loyalty.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import theme.AppTheme

internal object LoadingComposables {

  /**
   * The tint is read from AppTheme when the lambda runs, so it follows the active theme.
   */
  val loadingBackIconContent: @Composable () -> Unit = {
    Icon(
      painter = painterResource(com.cydaza.rider.R.drawable.ic_back),
      contentDescription = stringResource(com.cydaza.rider.R.string.accessibilitylabel_back),
      tint = AppTheme.colors.iconTint()
    )
  }

  val loadingRetryContent: @Composable () -> Unit = {
    ActionButton(onCloseClick = { /* no-op */ })
  }
}
