package app.suggestions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import resources.AppDrawables
import theme4.AppThemeAccess

/**
 * Shows, as a single suggestion row, that suggestions could not be fetched; a tap on it retries.
 */
@Composable
fun SuggestionError(onClick: () -> Unit, modifier: Modifier = Modifier) {
    SingleLineSuggestion(
        modifier = modifier,
        text = stringResource(R.string.my_places_get_places_error_retry),
        textColor = AppThemeAccess.colors.textPrimary,
        icon = AppDrawables.notFoundIcon,
        iconTint = AppThemeAccess.colors.iconPrimary,
        onClick = onClick
    )
}
