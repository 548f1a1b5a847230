/*
 * Draws a full-width column that stacks a theme-tinted icon above a line of text, spaced eight dp
 * apart and aligned to the start edge. When the caller passes no message, the text falls back to a
 * default string resource, and colours and text style are read from AppThemeAccess.
 */
package app.lanmero

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import resources.Strings2
import theme4.AppThemeAccess

@Composable
fun LanmeRoView(
    modifier: Modifier = Modifier,
    message: String? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("js_carbon_neutral_view"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(AppDrawables.lanmeRoIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppThemeAccess.colors.iconColor()),
        )
        Text(
            text = message ?: stringResource(Strings2.lanmeRoDefaultMessage),
            color = AppThemeAccess.colors.textColor(),
            style = AppThemeAccess.typography.textStyle(),
        )
    }
}
