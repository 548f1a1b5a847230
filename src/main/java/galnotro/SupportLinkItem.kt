/*
 * Draws a full-width, 56dp tall rounded box with one centered line of text, and the whole box is
 * clickable with a themed ripple. The text joins the chosen help message's string, a space and a
 * contact phrase colored as a link, so the tap target is the entire box rather than the link span
 * alone.
 */
package galnotro

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import theme.AppTheme

@Composable
fun SupportLinkItem(
    modifier: Modifier = Modifier,
    helpMessage: HelpMessage = HelpMessage.DefaultHelp,
    onClick: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition, which keeps the ripple's
    // press state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes before clickable in the chain, so the ripple is drawn inside the 8dp rounded
    // corners.
    Box(
        modifier = modifier
            .testTag("wp_fiscal_data_content_support_link")
            .clip(RoundedCornerShape(8.dp))
            .height(56.dp)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = AppTheme.colors.rippleColor),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        val text = buildAnnotatedString {
            append(stringResource(helpMessage.textResource))
            append(" ")
            // Only this span takes the link color, and the help text keeps the color set on Text
            // below.
            withStyle(SpanStyle(color = AppTheme.colors.linkColor)) {
                append(stringResource(R.string.generic_contact_with_us))
            }
        }
        Text(
            text = text,
            color = AppTheme.colors.textColor,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyStyle
        )
    }
}
