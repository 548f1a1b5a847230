/*
 * Draws a centered prompt as a vertical stack: an optional icon, a title, a description, optional
 * custom content and an optional group of actions, all on the theme's primary background with 16dp
 * padding. The content and actions lambdas run with a ColumnScope receiver, so callers can use
 * column-only modifiers on their children.
 */
package components.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun FeedbackPrompt(
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    title: String,
    description: CharSequence,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    actions: (@Composable ColumnScope.() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .background(AppTheme.colors.backgroundPrimary())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {

        // A null icon draws nothing, but the 16dp spacer below still appears, so the title always
        // sits 16dp below the top padding.
        icon?.invoke()

        Spacer(Modifier.height(16.dp))

        Text(
            text = title,
            color = AppTheme.colors.textPrimary(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline()
        )

        Spacer(Modifier.height(8.dp))

        // Turns the CharSequence description into the AnnotatedString form that this Text overload
        // takes.
        val annotatedString = buildAnnotatedString {
            append(description)
        }

        Text(
            text = annotatedString,
            color = AppTheme.colors.textSecondary(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body()
        )

        // The content gets the outer ColumnScope and sits right under the description, with no
        // spacing added.
        content?.invoke(this)

        // The 16dp gap and the nested column appear only when actions is non-null; inside, the
        // actions are spaced 16dp apart.
        actions?.let {
            Spacer(Modifier.height(16.dp))

            Column(
                verticalArrangement = Arrangement.Absolute.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                it.invoke(this)
            }
        }
    }
}
