/*
 * Exposes the current theme's color scheme, color palette and text styles through composition
 * locals, and provides a wrapper composable that fills those locals. The accessors only see values
 * provided by an enclosing IncodeComposeTheme. That wrapper takes its theme config from the SDK
 * instance, or uses defaults when the SDK is not initialized. From the config it builds the color
 * scheme and then the text styles, updates the window status bar, and hands both to MaterialTheme.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.telrofen.welcome_sdk.IncodeWelcome

object IncodeTheme {

    @Composable
    fun colorScheme(): IncodeColorScheme {
        return LocalIncodeColorScheme.current
    }

    @Composable
    internal fun textStyles(): IncodeTextStyles {
        return LocalIncodeTextStyles.current
    }

    /** The [colorScheme] of the current theme, read as a property. */
    val colors: IncodeColorScheme
        @Composable get() = colorScheme()

    /** The [textStyles] of the current theme, read as a property. */
    internal val typography: IncodeTextStyles
        @Composable get() = textStyles()

    /**
     * Provides access to the [IncodeColorPalette] taken from [IncodeThemeConfig.colorPalette].
     */
    @Composable
    fun colorPalette(): IncodeColorPalette {
        return LocalIncodeColorPalette.current
    }

    @Composable
    fun IncodeComposeTheme(content: @Composable () -> Unit) {
        // isInitialized is checked first so getInstance is only called after setup; otherwise null
        // falls through to a default IncodeThemeConfig.
        val incodeThemeConfig: IncodeThemeConfig? = if (IncodeWelcome.isInitialized()) {
            IncodeWelcome.getInstance().incodeThemeConfig
        } else {
            null
        }

        val config = incodeThemeConfig ?: IncodeThemeConfig()

        val colorScheme = IncodeColorScheme(config.colorPalette)
        val view = LocalView.current
        // Edit mode (layout preview) skips the window update, so the cast of the context to
        // Activity only happens at runtime.
        if (!view.isInEditMode) {
            // SideEffect runs after every successful composition, so the status bar color follows
            // the current scheme.
            SideEffect {
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.surfacePrimary500.toArgb()
                val windowInsetsController = WindowCompat.getInsetsController(window, view)
                // false asks for light-coloured status bar icons.
                windowInsetsController.isAppearanceLightStatusBars = false
            }
        }

        CompositionLocalProvider(
            LocalIncodeColorScheme provides colorScheme,
            LocalIncodeColorPalette provides config.colorPalette,
            LocalIncodeTextStyles provides IncodeTextStyles.create(config, colorScheme)
        ) {
            // MaterialTheme reads the locals just provided, so Material components use the same
            // scheme and typography.
            MaterialTheme(
                colorScheme = LocalIncodeColorScheme.current.toMaterial(),
                content = content,
                typography = LocalIncodeTextStyles.current.toMaterialTypography()
            )
        }
    }
}
