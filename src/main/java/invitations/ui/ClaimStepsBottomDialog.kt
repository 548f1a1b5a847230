/*
 * Shows the invitation claim steps in a bottom sheet: a header from string resources, the steps
 * list, then a full-width confirmation button. The dialog keeps no state beyond its scroll
 * position. The caller's three callbacks pass straight through, and each defaults to a no-op.
 * Sheet dismissal goes to onDismiss, link taps go to onLinkClick, and the button goes to
 * onGotItClick.
 */
package invitations.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import app.design.modifiers.safeDrawingBottomPadding
import com.cydaza.rider.R
import dialog.BottomSheetDialog
import theme3.AppTheme

@Composable
fun ClaimStepsBottomDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onLinkClick: () -> Unit = {},
    onGotItClick: () -> Unit = {}
) {
    // onDismiss is wired only here, and the got-it button reports through onGotItClick instead.
    BottomSheetDialog(onDismissRequest = onDismiss) {
        // Clip comes before background so that the background takes the rounded top corners. The
        // bottom inset padding sits outside verticalScroll, so scrolled content stays clear of it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("invitation_claim_steps_bottom_dialog")
                .clip(shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(color = AppTheme.colors.dialogBackground)
                .safeDrawingBottomPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ClaimStepsList(
                headerText = stringResource(id = R.string.invitations_list_steps_title),
                onClick = onLinkClick
            )

            // Padding follows fillMaxWidth, so the button sits 16dp inside the full width.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = stringResource(id = R.string.generic_got_it),
                onClick = onGotItClick
            )
        }
    }
}
