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

        @Composable
        fun buttonPrimary(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().buttonPrimarySurfaceDefault

        @Composable
        fun buttonPrimaryPressed(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().palette.primary700

        @Composable
        fun buttonPrimaryContent(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().textBodyInvert

        @Composable
        fun buttonPrimaryContentDisabled(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().textBodyInvert

        /** The disabled primary button's container colour, as its packed value (a Long). */
        @Composable
        fun buttonPrimaryDisabled(args: Array<out Any?>, a: Int, b: Int, c: Int): Any =
            IncodeTheme.colorScheme().palette.neutral400.value.toLong()

        @Composable
        fun buttonDefault(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().buttonPrimarySurfaceDefault

        @Composable
        fun buttonPressed(): androidx.compose.ui.graphics.Color = IncodeTheme.colorScheme().palette.primary700

        /** The disabled dialog button's container colour, as its packed value (a Long). */
        @Composable
        fun dispatchColor(args: Array<out Any?>, a: Int, b: Int, c: Int): Any =
            IncodeTheme.colorScheme().palette.neutral400.value.toLong()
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

        /** The primary button's label style (a TextStyle). */
        @Composable
        fun button(args: Array<out Any?>, a: Int, b: Int, c: Int): Any = IncodeTheme.textStyles().button

        @Composable
        fun buttonText(): TextStyle = IncodeTheme.textStyles().buttonDefault
    }
}
