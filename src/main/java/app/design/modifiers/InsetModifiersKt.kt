package app.design.modifiers

import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

/**
 * This is the split between the two cases below. A bottom inset at or under 24.dp takes the
 * gestures path, and anything above takes the buttons path.
 */
internal val minBottomPadding = 24.dp

/**
 * Adds navigation bar padding to a composable.
 *
 * This modifier conditionally applies padding to the bottom of a composable based on the size of the navigation bar.
 * It can also apply different padding for gesture-based navigation or button-based navigation.
 *
 * @param gestures If true, padding is applied when the bottom padding is less than or equal to `minBottomPadding`.
 * This typically corresponds to gesture-based navigation.
 * Default value is true.
 * @param buttons If true, padding is applied when the bottom padding is greater than `minBottomPadding`.
 * This typically corresponds to button-based navigation.
 * Default value is true.
 *
 * @return A [Modifier] that applies navigation bar padding to the bottom of a composable.
 */
internal fun Modifier.navigationBarPadding(gestures: Boolean = true, buttons: Boolean = true) = composed {
    // composed lets each element read the insets inside composition.
    this.applyNavigationBarPadding(gestures, buttons)
}

/**
 * Applies navigation bar padding to the modifier.
 *
 * This function conditionally applies padding based on the size of the navigation bar. It uses gesture-based padding if
 * the bottom padding is less than or equal to `minBottomPadding`, and button-based padding if it is larger.
 *
 * @param gestures If true, applies padding when the bottom padding is less than or equal to `minBottomPadding`.
 * @param buttons If true, applies padding when the bottom padding is greater than `minBottomPadding`.
 *
 * @return A [Modifier] with the applied navigation bar padding.
 */
@Composable
private fun Modifier.applyNavigationBarPadding(gestures: Boolean, buttons: Boolean): Modifier {
    // This is read during composition, so a change in the navigation bar inset recomposes with the
    // new value.
    val navigationBarPadding = WindowInsets.navigationBars
        .asPaddingValues()
        .calculateBottomPadding()

    // The two conditions are mutually exclusive, so at most one padding is added. It always equals
    // the inset itself, never minBottomPadding. Example: a 16.dp inset gives 16.dp when gestures
    // is true, and a 48.dp inset gives none when buttons is false. A 0 inset takes the gestures
    // path and adds 0.
    return this
        .then(
            if (navigationBarPadding <= minBottomPadding && gestures) {
                Modifier.padding(bottom = navigationBarPadding)
            } else {
                Modifier
            }
        )
        .then(
            if (navigationBarPadding > minBottomPadding && buttons) {
                Modifier.padding(bottom = navigationBarPadding)
            } else {
                Modifier
            }
        )
}
