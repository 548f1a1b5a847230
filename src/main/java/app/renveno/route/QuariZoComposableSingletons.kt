/*
 * Holds composable lambdas for the safety tools screen: a themed back icon, a spacer for lazy list
 * items, and previews of the whole screen and of single list items. The previews pass no-op
 * callbacks. Each lambda is stored once in the object, so callers reuse the same instance on every
 * composition.
 */
package app.renveno.route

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
import app.safety.ui.QuariZoUiModel as ItemsState
import app.safety.ui.SafetyToolItem
import app.safety.ui.QuariZoState
import theme.AppTheme

object QuariZoComposableSingletons {
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = stringResource(id = R.string.accessibilitylabel_back),
            tint = AppTheme.colors.iconTint,
        )
    }
    /**
     * The LazyItemScope receiver limits this to lazy list items, where it adds a 16dp vertical
     * gap.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(16.dp),
        )
    }
    /**
     * Uses a default ItemsState, so the preview shows whatever item list that model holds by
     * default.
     */
    val screenPreview: @Composable () -> Unit = {
        QuariZoScreen(
            viewState = QuariZoState(state = ItemsState()),
            onItemClick = {},
            onBackClick = {},
        )
    }
    val contactEmergencyItemPreview: @Composable () -> Unit = {
        QuariZoScreenListItem(
            item = SafetyToolItem.ContactEmergency,
            onClick = {},
        )
    }
    val miraTorItemPreview: @Composable () -> Unit = {
        QuariZoScreenListItem(
            item = SafetyToolItem.MiraTor,
            onClick = {},
        )
    }
}
