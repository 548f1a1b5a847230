package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Shows one emoji (e.g. a country's flag) in the given text style. */
@Composable
internal fun EmojiView(
    emoji: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    Text(text = emoji, style = style, modifier = modifier)
}
