/*
 * Supplies the pieces that fill slots of a select input field: a 16 dp themed progress indicator,
 * leading, trailing, clear and chevron icons tinted from theme colors, and a preview with sample
 * text. Five composables are AnimatedVisibilityScope extensions, so they can only be called inside
 * an animated-visibility content block, and each one is also kept as a val lambda. The lambdas are
 * built once with the object, so every read of a val gives back the same instance.
 */
package design.forms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import progress.CircularProgressIndicator
import resources.IconResources
import theme3.ThemeAccess

object SelectInputFieldComposables {

    /**
     * Despite the name, this draws the progress indicator from size(), not a dimension.
     */
    val sizeLambda: @Composable AnimatedVisibilityScope.() -> Unit = { size() }
    val trailingIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = { trailingIcon() }
    val leadingIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = { leadingIcon() }
    val chevronLambda: @Composable AnimatedVisibilityScope.() -> Unit = { chevron() }
    val clearIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = { clearIcon() }
    /**
     * Unlike the others, this lambda needs no AnimatedVisibilityScope receiver.
     */
    val previewLambda: @Composable () -> Unit = { preview() }

    @Composable
    fun AnimatedVisibilityScope.size() {
        // Fixed at 16 dp, with its color from the theme's progress-indicator entry.
        CircularProgressIndicator(
            Modifier.size(16.dp),
            ThemeAccess.colors.progressIndicator()
        )
    }

    @Composable
    fun AnimatedVisibilityScope.trailingIcon() {
        // A null contentDescription leaves the icon out of accessibility announcements.
        Icon(
            painter = painterResource(id = IconResources.trailing),
            contentDescription = null,
            tint = ThemeAccess.colors.trailingIcon()
        )
    }

    @Composable
    fun AnimatedVisibilityScope.clearIcon() {
        // Shares the generic icon tint with chevron(), unlike the leading and trailing icons,
        // which have their own tint entries.
        Icon(
            painter = painterResource(id = IconResources.clear),
            contentDescription = null,
            tint = ThemeAccess.colors.icon()
        )
    }

    @Composable
    fun AnimatedVisibilityScope.leadingIcon() {
        Icon(
            painter = painterResource(id = IconResources.leading),
            contentDescription = null,
            tint = ThemeAccess.colors.leadingIcon()
        )
    }

    @Composable
    fun AnimatedVisibilityScope.chevron() {
        Icon(
            painter = painterResource(id = IconResources.chevron),
            contentDescription = null,
            tint = ThemeAccess.colors.icon()
        )
    }

    @Composable
    fun preview() {
        // Sample label, placeholder and value with a no-op click, for design-time rendering only.
        SelectInputField(
            value = "Value",
            onClick = {},
            labelText = "Label",
            placeholderText = "Placeholder"
        )
    }
}
