/*
 * Holds two composable lambdas created once as object fields, so callers can pass the same
 * instances as icon slots. Each lambda delegates to a private composable that draws a themed Icon:
 * a calendar icon for a row slot and a back icon.
 */
package app.dravatec

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme4.AppThemeAccess

object DravaTecComposableSingletons {
    val calendarIconLambda: @Composable RowScope.() -> Unit =
        { calendarIcon() }

    @Composable
    private fun RowScope.calendarIcon() {
        // The size is applied before the padding, so the 32dp box keeps 16dp for the drawable. A
        // null contentDescription makes screen readers skip the icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar_16),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
            tint = AppThemeAccess.colors.chipIconColor()
        )
    }

    val backIconLambda: @Composable () -> Unit =
        { backIcon() }

    @Composable
    private fun backIcon() {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = AppThemeAccess.colors.backIconColor()
        )
    }
}
