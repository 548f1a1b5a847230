/*
 * Shows the not-found suggestion by passing SingleLineSuggestion the not-found string, primary
 * text color, the not-found icon with its tint, and a null click handler.
 */
package app.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.AppDrawables
import resources.Strings
import theme.AppTheme

@Composable
fun SuggestionNotFound(modifier: Modifier = Modifier) {
    SingleLineSuggestion(
        modifier = modifier,
        text = stringResource(Strings.suggestionNotFound),
        textColor = AppTheme.colors.textPrimary,
        icon = AppDrawables.notFoundIcon,
        iconTint = AppTheme.colors.iconTint,
        onClick = null
    )
}
