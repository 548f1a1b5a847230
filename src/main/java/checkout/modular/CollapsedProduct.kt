/*
 * Renders a collapsed product summary: a top row of markdown primary text and optional secondary
 * text, then a one-line markdown description. isHighlighted picks one theme colour shared by the
 * primary text and the description, while the secondary text always keeps the secondary colour.
 */
package checkout.modular

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.text.markdownToAnnotatedString
import theme4.ThemeAccess

@Composable
fun CollapsedProduct(
    modifier: Modifier = Modifier,
    textPrimary: String,
    textSecondary: String? = null,
    description: String,
    isHighlighted: Boolean = true
) {

    // The test tag lets UI tests find the collapsed state.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("p_state_collapsed"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With isHighlighted=false, all three texts end up in the secondary colour.
        val textColor =
            if (isHighlighted) ThemeAccess.colors.primary else ThemeAccess.colors.secondary
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = AnnotatedString.markdownToAnnotatedString(textPrimary),
                color = textColor,
                style = ThemeAccess.typography.primary
            )

            // Only this text has weight(1f), so it fills the row width left after the primary text
            // and the 8dp gap. When textSecondary is null, the row holds just the primary text.
            textSecondary?.let {
                Text(
                    text = AnnotatedString.markdownToAnnotatedString(it),
                    modifier = Modifier.weight(1f),
                    color = ThemeAccess.colors.secondary,
                    style = ThemeAccess.typography.secondary
                )
            }
        }

        // Long descriptions are cut to one line and end with an ellipsis.
        Text(
            text = AnnotatedString.markdownToAnnotatedString(description),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccess.typography.secondary
        )

    }
}
