/*
 * Draws a line of text with an icon set inside the text flow, either before or after the text.
 * Each public composable builds an annotated string that marks one spot with an inline-content id,
 * then passes it to a shared private composable. That composable renders Text and maps the id to a
 * placeholder holding the icon. The id in the string must equal the key in that map for the icon
 * to appear. Tapping the icon runs the optional callback.
 */
package app.components.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp

/**
 * Shows [text] preceded by a clickable inline icon.
 */
@Composable
fun InlineIconWithText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    textStyle: TextStyle,
    iconRes: Int,
    iconTint: Color,
    onClick: (() -> Unit)? = null,
) {
    val annotatedString = buildAnnotatedString {
        // If no inline content matches the id, the alternate text "[icon]" is shown in its place
        // instead of the icon.
        appendInlineContent("inlineContent", "[icon]")
        append(" ")
        append(text)
    }

    InternalTextWithIcon(
        modifier, iconRes, iconTint, annotatedString, "inlineContent", textStyle, textColor, onClick
    )
}

/**
 * Renders the string and fills the placeholder, which is sized in sp (16 wide, 18 tall) so the
 * icon scales with the font size, and is centered on the text line.
 */
@Composable
private fun InternalTextWithIcon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    iconTint: Color,
    annotatedString: AnnotatedString,
    inlineContentId: String,
    textStyle: TextStyle,
    textColor: Color,
    onClick: (() -> Unit)?
) {
    Text(
        modifier = modifier,
        text = annotatedString,
        style = textStyle,
        color = textColor,
        inlineContent = mapOf(
            inlineContentId to InlineTextContent(
                Placeholder(16.sp, 18.sp, PlaceholderVerticalAlign.TextCenter),
            ) {
                // The interaction source is remembered so the same one survives recomposition.
                // Only the icon is clickable, not the text, and a null onClick makes a tap do
                // nothing.
                val interactionSource = remember { MutableInteractionSource() }
                // Clickable icon without a ripple indication
                val iconModifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClick?.invoke() }
                    )
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = iconTint,
                    modifier = iconModifier
                )
            }
        )
    )
}

/**
 * Shows [text] followed by a clickable inline icon.
 */
@Composable
fun TextWithInlineIcon(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    textStyle: TextStyle,
    iconRes: Int,
    iconTint: Color,
    onClick: (() -> Unit)? = null
) {

    val annotatedString = buildAnnotatedString {
        append(text)
        // The space keeps the text from touching the icon that follows.
        append(" ")
        appendInlineContent("inlineContent", "[icon]")
    }

    InternalTextWithIcon(
        modifier, iconRes, iconTint, annotatedString, "inlineContent", textStyle, textColor, onClick
    )
}
