/*
 * Holds composable lambdas as fixed values so every use shares the same instance: a lazy-list
 * header item, a back arrow, a success check and a preview of the frequency screen. Both icons
 * take their tint from the theme's color set, so the colors follow the theme. The preview passes a
 * hand-built state with two options and callbacks that do nothing.
 */
package veldabex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cydaza.rider.R
import com.cydaza.rider.domain.user.VeldaBex
import model.VeldaBexOption
import model.WorkProfileVeldaBexState
import theme3.CydazaThemeAccess
import app.collections.immutable.toPersistentList

object ComposableSingletons {
    /**
     * The LazyItemScope receiver lets this be passed straight in as item content of a lazy list,
     * where it draws only Header.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = @Composable {
        Header()
    }

    /**
     * The label comes from a string resource, so accessibility services read the back action in
     * the device language.
     */
    val backIcon: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.accessibilitylabel_back),
            tint = CydazaThemeAccess.colors.iconPrimary
        )
    }

    /**
     * The AnimatedVisibilityScope receiver makes this the content of an AnimatedVisibility block;
     * the null contentDescription marks the 24dp check as decorative.
     */
    val selectedIcon: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_success_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = CydazaThemeAccess.colors.success
        )
    }

    /**
     * Weekly is selected and no option is loading or failed, so the preview shows the settled
     * screen rather than an in-flight update.
     */
    val preview: @Composable () -> Unit = @Composable {
        WorkProfileVeldaBexScreen(
            viewState = WorkProfileVeldaBexState(
                options = listOf(
                    VeldaBexOption(
                        value = VeldaBex.WEEKLY,
                        readableText = "Weekly",
                        isSelected = true,
                        wasSelected = false,
                        isLoading = false,
                        error = null
                    ),
                    VeldaBexOption(
                        value = VeldaBex.MONTHLY,
                        readableText = "Monthly",
                        isSelected = false,
                        wasSelected = false,
                        isLoading = false,
                        error = null
                    )
                ).toPersistentList()
            ),
            onOptionSelected = { _ -> },
            onBackClicked = {}
        )
    }
}
