/*
 * Draws a full-width clickable row of centred text: the plain text, a space, then the link text in
 * the theme's link colour. The whole row, not just the link words, triggers onClick, and it shows
 * a themed ripple.
 */
package app.contactlink

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import theme3.ThemeAccess

@Composable
fun ContactLinkText(
    modifier: Modifier = Modifier,
    contactLinkstate: ContactLinkState,
    onClick:() -> Unit
){
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifiers apply in order. Padding comes before clip and clickable, so the 16dp side margins
    // lie outside the rounded, tappable area. Clip comes before clickable, which keeps the ripple
    // inside the 8dp corners.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = ThemeAccess.colors.rippleColor
                ),
                onClick = onClick
            )
    ) {
        Text(
            buildAnnotatedString {
                append(contactLinkstate.normalText)
                // Separates the two parts. An empty normal text still leaves a leading space.
                append(" ")
                withStyle(SpanStyle(
                    color = ThemeAccess.colors.linkColor
                )) {
                    append(contactLinkstate.linkText)
                }
            },
            color = ThemeAccess.colors.textColor,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.body
        )
    }
}
