/*
 * Holds menu screen composable lambdas as object properties, so each is created once and reused.
 */
package presentation.menu.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import theme.AppTheme

internal object MenuScreenSingletons {
    /**
     * Unlike the banner close icon, this one carries a localized content description, so screen
     * readers announce it. It uses the neutral icon tint.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.accessibilitylabel_close),
            tint = AppTheme.colors.iconNeutral
        )
    }

    /**
     * Takes a LazyItemScope so it fits where lazy list item content is expected, but draws only a
     * 16 dp tall spacer without reading the scope.
     */
    val spacerLambda: @Composable (LazyItemScope) -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
