/*
 * Holds three composable lambdas as properties of one object: a back-arrow icon tinted from the
 * app theme, an 8 dp spacer for lazy list items, and a preview of the dynamic info screen.
 */
package app.safety.dynamicinfo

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
import safety.dynamicinfo.SafetyDynamicInfoState
import theme.AppTheme as Theme

object ComposableSingletons {

    val backIconComposable: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = Theme.colors.iconTint
        )
    }

    /**
     * Declared with a LazyItemScope receiver so it can be passed directly as item content in a
     * lazy list.
     */
    val itemSpacerComposable: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(8.dp))
    }

    /**
     * Uses a freshly constructed default state and a no-op back handler, so the preview shows the
     * screen's initial state, not loaded content.
     */
    val screenPreviewComposable: @Composable (() -> Unit) = {
        SafetyDynamicInfoScreen(viewState = SafetyDynamicInfoState(), onBackClick = { })
    }
}
