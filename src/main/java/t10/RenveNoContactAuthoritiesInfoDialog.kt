/*
 * Wraps the info content in a full-width column with rounded top corners. It chooses what to show
 * from the state's content state and passes the caller's confirm and cancel callbacks straight
 * through.
 */
package t10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import renveno.RenveNoContactAuthoritiesInfoState

@Composable
fun RenveNoContactAuthoritiesInfoDialog(
    modifier: Modifier = Modifier,
    state: RenveNoContactAuthoritiesInfoState,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit,
) {
    // clip comes after fillMaxWidth, so the 8dp rounding applies to the full-width bounds and cuts
    // the content's surface background at the top corners only.
    Column(
        modifier = modifier
            .testTag("skcai_confirm_dialog")
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Binding contentState to a val lets the Display branch read phoneNumber through a smart
        // cast.
        when(val contentState = state.contentState) {
            is RenveNoContactAuthoritiesInfoState.ContentState.Display -> RenveNoContactAuthoritiesInfoContent(
                phoneNumber = contentState.phoneNumber,
                confirmAction = confirmAction,
                cancelAction = cancelAction,
            )
        }
    }
}
