/*
 * Draws a single-line Compose search field whose leading search icon changes tint with focus.
 * SearchBar collects the focus state from the interaction source and animates the tint between the
 * theme's focused and unfocused colors. It then hands the animated State to SearchIcon, which
 * reads it when drawing, while SearchPlaceholder styles the hint text.
 */
package search

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import design.forms.RiderTextField
import resources.IconResources
import theme3.ThemeAccess

/**
 * The field keeps no text of its own, so the caller must pass each onQueryChanged value back as
 * query or typed text never appears. The default interaction source is remembered, so it survives
 * recomposition.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    query: String,
    onQueryChanged: (String) -> Unit,
    placeholder: AnnotatedString,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        val isFocused by interactionSource.collectIsFocusedAsState()

        // The tint fades between the two colors instead of jumping when focus changes. The State
        // object is passed down so that only SearchIcon reads its value.
        val tintColor: State<Color> = animateColorAsState(
            if (isFocused) {
                ThemeAccess.colors.focusedTint()
            } else {
                ThemeAccess.colors.unfocusedTint()
            },
            label = "tintColor",
        )

        // The height is fixed at 48dp, and the caller's modifier sizes only the outer Box.
        RiderTextField(
            modifier = Modifier.height(48.dp),
            value = query,
            onValueChange = onQueryChanged,
            placeholder = {
                SearchPlaceholder(placeholder)
            },
            interactionSource = interactionSource,
            singleLine = true,
            maxLines = 1,
            leadingIcon = {
                SearchIcon(tintColor)
            },
            trailingIcon = trailingIcon,
        )
    }
}

@Composable
private fun SearchPlaceholder(placeholder: AnnotatedString) {
    Text(
        text = placeholder,
        style = ThemeAccess.typography.body(),
    )
}

@Composable
private fun SearchIcon(tintColor: State<Color>) {
    // The 8dp padding inside the 32dp size leaves a 16dp glyph. A null contentDescription makes
    // accessibility services skip the icon.
    Icon(
        painter = painterResource(IconResources.search),
        contentDescription = null,
        modifier =
            Modifier
                .size(32.dp)
                .padding(8.dp),
        tint = tintColor.value,
    )
}
