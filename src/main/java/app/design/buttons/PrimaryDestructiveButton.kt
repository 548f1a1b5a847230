/*
 * Renders a destructive-styled button by building theme colors for its enabled and disabled states
 * and passing everything on to RiderButton.
 */
package app.design.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import theme3.ThemeAccess

@Composable
fun PrimaryDestructiveButton(
  modifier: Modifier = Modifier,
  text: String,
  onClick: () -> Unit = {},
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  enabled: Boolean = true,
  loading: Boolean = false,
  focusable: Boolean = enabled
) {
  // Material applies the disabled pair whenever enabled is false.
  val colors = ButtonDefaults.buttonColors(
    backgroundColor = ThemeAccess.colors.destructiveBackground(),
    contentColor = ThemeAccess.colors.destructiveContent(),
    disabledContentColor = ThemeAccess.colors.disabledContent(),
    disabledBackgroundColor = ThemeAccess.colors.disabledBackground()
  )

  // The focusable parameter is passed as the clickable argument and defaults to enabled, so unless
  // the caller sets it, both follow the same flag.
  RiderButton(
    modifier = modifier,
    text = text,
    onClick = onClick,
    source = interactionSource,
    enabled = enabled,
    clickable = focusable,
    loading = loading,
    colors = colors
  )
}
