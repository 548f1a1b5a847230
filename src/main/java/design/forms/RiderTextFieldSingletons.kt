/*
 * Holds reusable composable lambdas as properties of an object, so each is built once and the same
 * instance is returned on every access. They provide a small accent-colored progress spinner, a
 * fixed label text, and a column that renders RiderTextField with several combinations of its
 * flags.
 */
package design.forms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import progress.CircularProgressIndicator
import theme.DesignTheme

/* RiderTextFields Singletons */

object RiderTextFieldSingletons {
    /**
     * Typed with an AnimatedVisibilityScope receiver so it can be passed as content to animated
     * visibility. It draws a 16 dp spinner in the theme's accent color.
     */
    val animatedVisibilityLambda:
        @Composable AnimatedVisibilityScope.() -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = DesignTheme.colors.accent()
            )
        }

    /**
     * The text is the fixed string "label", drawn with the theme's label text color and label
     * typography.
     */
    val labelLambda: @Composable () -> Unit = {
        Text(
            text = "label",
            color = DesignTheme.colors.labelText(),
            style = DesignTheme.typography.label()
        )
    }
    /**
     * Every field gets an empty onValueChange, so typing never changes the shown value. The fields
     * stand 16 dp apart in the column.
     */
    val fieldStatesLambda: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            RiderTextField(
                value = "Valid",
                onValueChange = { },
                isError = false,
                isValid = true,
                showAnimatedVisibilityContent = false
            )
            RiderTextField(
                value = "Valid",
                onValueChange = { },
                label = labelLambda,
                isError = false,
                isValid = true,
                showAnimatedVisibilityContent = false
            )
            // Only this field sets showAnimatedVisibilityContent to true.
            RiderTextField(
                value = "Loading",
                onValueChange = { },
                isError = false,
                isValid = false,
                showAnimatedVisibilityContent = true
            )
            RiderTextField(
                value = "No valid",
                onValueChange = { },
                isError = false,
                isValid = false,
                showAnimatedVisibilityContent = false
            )
            RiderTextField(
                value = "Error",
                onValueChange = { },
                isError = true,
                isValid = false,
                showAnimatedVisibilityContent = false
            )
            // Only this field is disabled. All the others keep RiderTextField's default for
            // enabled.
            RiderTextField(
                value = "Disabled",
                onValueChange = { },
                enabled = false,
                isError = false,
                isValid = false,
                showAnimatedVisibilityContent = false
            )
            // PasswordVisualTransformation masks the shown characters while the value stays
            // "Password".
            RiderTextField(
                value = "Password",
                onValueChange = { },
                visualTransformation = PasswordVisualTransformation(),
                isError = false,
                isValid = true,
                showAnimatedVisibilityContent = false
            )
        }
    }
}
