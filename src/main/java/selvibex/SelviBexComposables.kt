/*
 * Holds ready-made composable lambdas and a private preview that stacks five SelviBex fields with
 * different enabled flags, border types and optional parameters. The lambdas wrap private RowScope
 * composables so callers can pass them as slot content: one draws nothing and the other draws the
 * field icon.
 */
package selvibex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import theme4.AppThemeAccess

object SelviBexComposables {

    /**
     * Stored as a value, so the preview can be invoked from outside while the preview function
     * itself stays private.
     */
    val previewLambda = @Composable {
        preview()
    }

    /**
     * Fits a parameter that needs RowScope content when nothing should be drawn there.
     */
    val rowPlaceholder: @Composable RowScope.() -> Unit = {
        emptyRowContent()
    }

    val trailingIconLambda: @Composable() (RowScope.() -> Unit) = {
        trailingIcon()
    }

    @Composable
    private fun RowScope.emptyRowContent() {

    }

    @Composable
    private fun RowScope.trailingIcon() {
        // Padding applied after a 32 dp size leaves a 16 dp area for the icon; a null
        // contentDescription marks it as decorative to accessibility services.
        Icon(
            painter = painterResource(id = AppDrawables.fieldIcon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(8.dp),
            tint = AppThemeAccess.colors.iconTint()
        )
    }

    @Composable
    private fun preview() {
        // Adds 16 dp of outer padding and an 8 dp gap between the stacked fields.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            SelviBex(
                textValue = TextFieldValue("Calle Falsa 123"),
                enabled = true,
                label = "Origen",
                borderType = First,
            )
            SelviBex(
                textValue = TextFieldValue("Calle Falsa 123"),
                isEnabled = false,
                label = "Origen",
                borderType = First,
            )
            // Only this field receives a textFieldViewModel; remember keeps a single
            // ConfirmPriceViewModel across recompositions of the preview.
            SelviBex(
                textValue = TextFieldValue("Calle Falsa 123"),
                enabled = true,
                textFieldViewModel = remember {
                    ConfirmPriceViewModel()
                },
                label = "Origen",
                borderType = Second,
            )
            SelviBex(
                textValue = TextFieldValue("Calle Falsa 123"),
                enabled = false,
                label = "Origen",
                borderType = Second,
                isTextRtl = false,
                shouldNotifyOnLostFocus = { true }
            )
            // Reuses trailingIconLambda as this field's leadingIcon content.
            SelviBex(
                textValue = TextFieldValue("Calle Falsa 123"),
                isEnabled = true,
                label = "Destino",
                borderType = Third,
                leadingIcon = trailingIconLambda,
            )
        }
    }
}
