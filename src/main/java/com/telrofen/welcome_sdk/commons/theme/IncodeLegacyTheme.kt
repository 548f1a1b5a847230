package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * The colours and text styles the dynamic forms screens draw with, read from the theme that
 * IncodeTheme.IncodeComposeTheme provides (its colour scheme and text styles).
 */
internal object IncodeLegacyTheme {

    object Color {
        val error: androidx.compose.ui.graphics.Color
            @Composable get() = IncodeTheme.colorScheme().error

        val primary: androidx.compose.ui.graphics.Color
            @Composable get() = IncodeTheme.colorScheme().surfacePrimary500

        val textPrimary: androidx.compose.ui.graphics.Color
            @Composable get() = IncodeTheme.colorScheme().textBodyPrimary

        val textHint: androidx.compose.ui.graphics.Color
            @Composable get() = IncodeTheme.colorScheme().textBodySecondary

        val hintText: androidx.compose.ui.graphics.Color
            @Composable get() = IncodeTheme.colorScheme().textBodySecondary

        val iconTint: androidx.compose.ui.graphics.Color
            @Composable get() = IncodeTheme.colorScheme().textBodyPrimary

        @Composable
        fun primaryText(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().textBodyPrimary

        @Composable
        fun questionColor(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().textBodyPrimary

        @Composable
        fun inputBorder(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().borderPrimary

        @Composable
        fun borderColor(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().borderPrimary

        @Composable
        fun current(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().borderPrimary

        @Composable
        fun inputBackground(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().surfaceNeutralLight
    }

    object Typography {
        val title: TextStyle
            @Composable get() = IncodeTheme.textStyles().h5

        val questionStyle: TextStyle
            @Composable get() = IncodeTheme.textStyles().h5

        val body: TextStyle
            @Composable get() = IncodeTheme.textStyles().paragraphMedium

        val answerStyle: TextStyle
            @Composable get() = IncodeTheme.textStyles().paragraphMedium

        val hint: TextStyle
            @Composable get() = IncodeTheme.textStyles().paragraphMedium

        val errorMessage: TextStyle
            @Composable get() = IncodeTheme.textStyles().paragraphSmall
    }
}
