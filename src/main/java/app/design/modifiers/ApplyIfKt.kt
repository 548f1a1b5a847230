package app.design.modifiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * Conditionally applies a modifier to the current Compose [Modifier].
 *
 * This extension function allows dynamically chaining modifiers based on a boolean condition.
 * - If `condition` is true, the `onTrue` modifier is applied.
 * - If `condition` is false, the `onFalse` modifier is applied.
 *
 * @param condition The boolean condition that determines which modifier to apply.
 * @param onFalse A [Composable] lambda that returns a [Modifier] to be applied if `condition` is false. Defaults to an identity function.
 * @param onTrue A [Composable] lambda that returns a [Modifier] to be applied if `condition` is true.
 * @return The modified [Modifier] after applying the conditional modifier.
 */
@Composable
@Stable
internal fun Modifier.applyIf(
    condition: Boolean,
    onFalse: @Composable Modifier.() -> Modifier = { this.identityModifier() },
    onTrue: @Composable Modifier.() -> Modifier
): Modifier {
    // Apply the appropriate modifier based on the condition, then chain it
    return this.then(
        if (condition) onTrue(Modifier) else onFalse(Modifier)
    )
}

/**
 * A helper composable that returns the current [Modifier] without any changes.
 *
 * This function is used as the default value for `onFalse` to ensure that if no `onFalse` modifier is provided,
 * the modifier chain remains unchanged.
 *
 * @return The current [Modifier] without modifications.
 */
@Composable
private fun Modifier.identityModifier(): Modifier = this
