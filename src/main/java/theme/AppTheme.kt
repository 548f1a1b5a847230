/*
 * Theme root that chooses a colour palette and exposes it, typography, full content alpha and a
 * tinted ripple to its content.
 */
package theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.AltColorPalette
import app.theme.DefaultColorPalette
import theme3.LocalCydazaColors as LocalColorPalette
import app.theme3.AppTypography
import typography.LocalTypography

/**
 * Defaults to the system dark setting. Nested composables read these values through the matching
 * composition locals.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
  // Dark mode picks DefaultColorPalette and light mode picks AltColorPalette.
  val colors = if (darkTheme) DefaultColorPalette.palette else AltColorPalette.palette
  // The ripple uses the chosen palette's primary colour, so touch feedback follows the active
  // theme.
  CompositionLocalProvider(
      LocalContentAlpha provides ContentAlpha.high,
      LocalColorPalette provides colors,
      LocalTypography provides AppTypography.typography,
      LocalIndication provides ripple(color = colors.primary),
      content = content,
  )
}
