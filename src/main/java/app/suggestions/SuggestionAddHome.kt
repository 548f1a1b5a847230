/*
 * Shows the fixed add-home row by passing its string, icon and click handler to
 * SingleLineSuggestion.
 */
package app.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import resources.AppDrawables
import resources.Strings2

@Composable
fun SuggestionAddHome(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // onClick is non-null here, so the row is always enabled and shows its trailing icon.
    SingleLineSuggestion(
        modifier = modifier,
        text = stringResource(Strings2.addHomeTitle),
        icon = AppDrawables.addHomeIcon,
        onClick = onClick,
    )
}
