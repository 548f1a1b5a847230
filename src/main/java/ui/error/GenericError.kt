package ui.error

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import resources.IconResources
import theme3.DesignThemeAccess

/**
 * Generic error.
 *
 * @param icon icon id.
 * @param modifier for customization.
 * @param title of the error message.
 * @param subtitle to describe possible solution.
 * @param actionText to describe the action to recover from the error.
 * @param onAction called when the action button is clicked.
 */
@Composable
public fun GenericError(
  modifier: Modifier = Modifier,
  @DrawableRes icon: Int = IconResources.errorIcon,
  title: String? = null,
  subtitle: String,
  actionText: String,
  onAction: () -> Unit,
) {
  // The caller's modifier applies here only. The content adds its own 32dp padding inside this
  // 32dp, so the texts sit 64dp from the edge while the button sits 32dp.
  Column(modifier = modifier
    .padding(all = 32.dp)
    .fillMaxWidth()
    .wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A plain Modifier keeps the caller's modifier from being applied twice.
    GenericErrorContent(
      modifier = Modifier,
      icon = icon,
      title = title,
      subtitle = subtitle
    )

    PrimaryButton(
      modifier = Modifier
        .height(56.dp)
        .fillMaxWidth()
        .align(Alignment.CenterHorizontally),
      text = actionText,
      onClick = onAction
    )
  }
}

/**
 * Generic error content. Displays an icon and the explanation texts.
 * This content can be used to place the generic error in a custom scenario.
 *
 * @param icon icon id.
 * @param modifier for customization.
 * @param title of the error message.
 * @param subtitle to describe possible solution.
 */
@Composable
public fun GenericErrorContent(
  modifier: Modifier = Modifier,
  @DrawableRes icon: Int,
  title: String?,
  subtitle: String,
) {
  Column(modifier = modifier
    .padding(all = 32.dp)
    .fillMaxWidth()
    .wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A null description marks the icon as decorative; the texts carry the message for
    // accessibility services.
    Image(painter = painterResource(id = icon), contentDescription = null)

    // Without a title its spacer is skipped too, leaving a single 12dp gap between the icon and
    // the subtitle.
    if (title != null) {
      Spacer(modifier = Modifier.height(12.dp))
      Text(
        text = title,
        color = DesignThemeAccess.colors.primaryText,
        textAlign = TextAlign.Center,
        modifier = Modifier
          .wrapContentHeight()
          .fillMaxWidth()
          .align(Alignment.CenterHorizontally),
        style = DesignThemeAccess.typography.title
      )
    }

    Spacer(modifier = Modifier.height(12.dp))
    Text(
      text = subtitle,
      color = DesignThemeAccess.colors.secondaryText,
      textAlign = TextAlign.Center,
      modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth(),
      style = DesignThemeAccess.typography.body
    )
    // The trailing 8dp gap separates the subtitle from whatever follows, such as the button in
    // GenericError.
    Spacer(modifier = Modifier.height(8.dp))
  }
}

/**
 * Generic full screen error. Displays a full screen error with the icon and
 * the explanation texts centered and the action at the bottom.
 *
 * @param icon icon id.
 * @param modifier for customization.
 * @param title of the error message.
 * @param subtitle to describe possible solution.
 * @param actionText to describe the action to recover from the error.
 */
@Composable
public fun GenericErrorFullScreen(
  modifier: Modifier = Modifier,
  @DrawableRes icon: Int = IconResources.errorIcon,
  title: String? = null,
  subtitle: String,
  actionText: String,
  onAction: () -> Unit,
) {
  // Both children fill the same padded area and are layered, so the button box is drawn above the
  // centered content.
  Box(modifier = modifier
    .fillMaxSize()
    .padding(all = 32.dp),
    contentAlignment = Alignment.TopStart)
  {
    Column(modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally)
    {
      GenericErrorContent(
        icon = icon,
        title = title,
        subtitle = subtitle
      )
    }

    // Filling the whole area lets BottomCenter pin the button to the bottom edge, whatever the
    // content height.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
      PrimaryButton(
        modifier = Modifier
          .height(56.dp)
          .fillMaxWidth(),
        text = actionText,
        onClick = onAction
      )
    }
  }
}
