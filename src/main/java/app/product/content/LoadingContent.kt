/*
 * Draws a skeleton for a product detail screen while its data loads: a close button at the top,
 * then a 160 dp tall placeholder and two groups of three text-line placeholders. Clicks on the
 * close button go straight to the caller's callback, so the screen can be dismissed before any
 * content arrives.
 */
package app.product.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppTheme
import ui.placeholder.Placeholder

@Composable
fun CloseButton(
  modifier: Modifier = Modifier,
  onCloseClicked: () -> Unit
) {
  // Remembered so one interaction source lives across recompositions; the clickable feeds it to
  // the unbounded, primary-colored ripple.
  val interactionSource = remember { MutableInteractionSource() }
  // The caller's modifier is applied first, then click handling with a Button role, then a fixed
  // 24 dp box that centers the icon.
  Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = false, color = AppTheme.colors.primary),
        onClick = onCloseClicked,
        role = Role.Button
      )
      .size(24.dp)
  ) {
    Icon(
      painter = painterResource(id = R.drawable.ic_close_16),
      tint = AppTheme.colors.icon,
      contentDescription = stringResource(R.string.accessibilitylabel_close)
    )
  }
}

@Composable
fun ProductDetailLoadingContent(
  modifier: Modifier = Modifier,
  onCloseClicked: () -> Unit
) {
  Column(
    modifier = modifier
      .fillMaxSize()
      .background(AppTheme.colors.background)
      .padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // 12 dp spacers sit above and below the close button.
    Spacer(Modifier.height(12.dp))
    CloseButton(onCloseClicked = onCloseClicked)
    Spacer(Modifier.height(12.dp))

    Placeholder(height = 160.dp)

    Spacer(Modifier.height(24.dp))
    Placeholder(width = 264.dp, height = 16.dp)
    Spacer(Modifier.height(8.dp))
    Placeholder(width = 192.dp, height = 16.dp)
    Spacer(Modifier.height(8.dp))
    Placeholder(width = 216.dp, height = 16.dp)
    Spacer(Modifier.height(32.dp))
    Placeholder(width = 264.dp, height = 16.dp)
    Spacer(Modifier.height(8.dp))
    Placeholder(width = 192.dp, height = 16.dp)
    Spacer(Modifier.height(8.dp))
    Placeholder(width = 216.dp, height = 16.dp)
  }
}
