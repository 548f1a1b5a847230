/*
 * Draws a banner as a rounded, padded row with a leading icon, a text column and an optional
 * trailing chevron. The style's resources are fetched once per style. They supply the background,
 * the tint for icons and action text, and the fallback icon. Title and body always use the theme's
 * primary text colour.
 */
package banner4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import image.RemoteImage
import resources.IconResources
import theme3.AppTheme

@Composable
fun Banner(modifier: Modifier = Modifier, data: BannerData) {

  // Keyed on style, so recompositions reuse the same resources until the style changes.
  val resources = rememberBannerResources(style = data.style)

  Row(
    modifier
      .fillMaxWidth()
      .background(resources.backgroundColor(), RoundedCornerShape(8.dp))
      .padding(16.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.Top
  ) {
    // A remote URL takes priority over a local icon resource.
    if (data.leftIconUrl != null) {
      RemoteImage(
        data.leftIconUrl,
        contentDescription = null,
        modifier = Modifier.padding(vertical = 2.dp),
        colorFilter = ColorFilter.tint(resources.contentColor())
      )
    } else {
      // With no resource id, the style's own icon is used, so some icon always appears.
      Icon(
        painter = painterResource(data.leftIconResource ?: resources.resId),
        contentDescription = null,
        modifier = Modifier.padding(vertical = 2.dp),
        tint = resources.contentColor()
      )
    }

    // Weight 1 gives the column whatever width the icons leave.
    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
      if (data.title != null) {
        Text(
          text = data.title,
          color = AppTheme.colors.primaryText,
          style = AppTheme.typography.title
        )
      }

      // The body line is dropped only when both values are null, so action text alone still
      // renders.
      if (data.description != null || data.actionText != null) {
        Text(
          buildAnnotatedString {
            append(data.description ?: "")
            if (data.actionText != null) {
              withStyle(style = SpanStyle(color = resources.contentColor())) {
                // A null, empty or blank description gets no separator. For example, "Saved" and
                // "Undo" give "Saved Undo", while null and "Undo" give "Undo".
                if (!data.description.isNullOrBlank()) {
                  append(" ")
                }
                append(data.actionText)
              }
            }
          },
          color = AppTheme.colors.primaryText,
          style = AppTheme.typography.body
        )
      }
    }

    // The chevron centres vertically while siblings stay top-aligned. A 24dp size minus 4dp
    // padding on each side leaves a 16dp glyph.
    if (data.actionable) {
      Icon(
        painter = painterResource(IconResources.icon_chevron_right),
        contentDescription = null,
        modifier =
          Modifier
            .size(24.dp)
            .padding(4.dp)
            .align(Alignment.CenterVertically),
        tint = resources.contentColor()
      )
    }
  }
}
