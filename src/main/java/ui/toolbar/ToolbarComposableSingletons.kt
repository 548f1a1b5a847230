/*
 * Keeps the toolbar's composable content as a reusable lambda. Invoking composableLambda renders
 * ToolbarContent, a 40 dp avatar placeholder with 12 dp padding.
 */
package ui.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.avatar.AvatarPlaceholder

internal object ToolbarComposableSingletons {
    val composableLambda: @Composable () -> Unit = {
        ToolbarContent()
    }

    @Composable
    fun ToolbarContent() {
        AvatarPlaceholder(
            modifier = Modifier.size(40.dp),
            padding = PaddingValues(12.dp),
        )
    }
}
