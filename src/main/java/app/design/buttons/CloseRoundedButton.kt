/*
 * Draws a circular tappable button showing a tinted icon, with theme colors and an empty click
 * handler as defaults.
 */
package app.design.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources
import theme3.ThemeAccess

@Composable
fun CloseRoundedButton(
  modifier: Modifier = Modifier,
  backgroundColor: Color = ThemeAccess.colors.closeButtonBackground(),
  iconColor: Color = ThemeAccess.colors.closeButtonIcon(),
  rippleColor: Color = ThemeAccess.colors.closeButtonRipple(),
  iconRes: Int = IconResources.close,
  onClick: () -> Unit = {}
) {
  // Remembered so the same interaction source survives recomposition and keeps tracking presses
  // for the ripple.
  val interactionSource = remember { MutableInteractionSource() }
  // The ripple is bounded, so it stays inside the clipped circle, and its color comes from the
  // caller or the theme.
  val ripple = ripple(
    bounded = true, color = rippleColor
  )

  // Clip comes before clickable and background, so both the ripple and the fill are cut to the
  // circle; the 12 dp padding sits inside the clickable area, enlarging the tap target around the
  // icon.
  Box(
    modifier = modifier
      .clip(CircleShape)
      .clickable(
        interactionSource = interactionSource,
        indication = ripple,
        onClick = onClick
      )
      .background(backgroundColor)
      .padding(12.dp),
    contentAlignment = Alignment.Center
  ) {
    // With no content description, the icon gives accessibility services no label.
    Image(
      modifier = Modifier,
      painter = painterResource(id = iconRes),
      contentDescription = null,
      colorFilter = ColorFilter.tint(iconColor)
    )
  }
}
