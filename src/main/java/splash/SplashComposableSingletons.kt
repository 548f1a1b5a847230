/*
 * Holds two splash-screen composables as single shared lambdas: a paragraph text from a string
 * resource, styled with the theme's paragraph typography and planet color, and a decorative world
 * image.
 */
package splash

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

internal object SplashComposableSingletons {
  val lanmeRoText: @Composable() () -> Unit = 
      @Composable
      {
        Text(
          text = stringResource(id = R.string.we_are_carboun_neutral),
          style = CydazaThemeAccess.typography.mParagraph,
          color = CydazaThemeAccess.colors.mPlanetPrimary
        )
      }
  val worldSparksImage: @Composable() () -> Unit = 
      @Composable
      {
        // With a null contentDescription, accessibility services treat this image as decorative.
        Image(
          painter = painterResource(id = R.drawable.il_world_sparks),
          contentDescription = null
        )
      }
}
