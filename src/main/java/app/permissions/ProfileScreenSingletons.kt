/*
 * Defines two profile screen icons, a success-tinted ID-validated badge and a back arrow with an
 * accessibility label. Each is stored once as a composable lambda in a val, so callers passing it
 * around reuse the same instance.
 */
package app.permissions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme3.CydazaThemeAccess

object ProfileScreenSingletons {
  @Composable
  fun IdValidatedIcon() {
    // There is no content description. Because 24.dp size is applied before 2.dp padding, the
    // drawn glyph gets 20.dp.
    Icon(
      painterResource(R.drawable.ic_idvalidated),
      null,
      Modifier.size(24.dp).padding(2.dp),
      CydazaThemeAccess.colors.iconSuccess
    )
  }
  val idValidatedIconLambda = @Composable { IdValidatedIcon() }

  @Composable
  fun BackIcon() {
    Icon(
      painterResource(R.drawable.ic_back),
      stringResource(R.string.accessibilitylabel_back),
      tint = CydazaThemeAccess.colors.iconPrimary
    )
  }

  val backIconLambda = @Composable { BackIcon() }

}
