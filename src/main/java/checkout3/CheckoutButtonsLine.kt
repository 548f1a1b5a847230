/*
 * Lays out the checkout action row: a primary button that fills the width left over, followed by a
 * reserve button placed 16 dp to its right, with both callbacks passed straight through.
 */
package checkout3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton

@Composable
fun CheckoutButtonsLine(
    modifier: Modifier = Modifier,
    primaryButtonText: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    reserveState: ReserveState,
    onPrimaryButtonClick: () -> Unit,
    onReserveButtonClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this button whatever width remains after the unweighted reserve button
        // is measured; the test tag lets UI tests find it.
        PrimaryButton(
            modifier = Modifier
                .testTag("co_primary_button")
                .weight(1f),
            text = primaryButtonText,
            onClick = onPrimaryButtonClick,
            enabled = isEnabled,
            loading = isLoading,
        )
        // The reserve button is disabled while loading as well as when isEnabled is false, whereas
        // the primary button gets isLoading only as its loading flag, not through its enabled
        // flag.
        CheckoutReserveButton(
            modifier = Modifier.padding(start = 16.dp),
            state = reserveState,
            enabled = isEnabled && !isLoading,
            onClick = onReserveButtonClick,
        )
    }
}
