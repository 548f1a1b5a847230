/*
 * Lays out a centered, full-width column with a decorative illustration, a title, a description, a
 * destructive confirm button and a cancel button, separated by fixed spacers. The caller supplies
 * the phone number, which is formatted into the confirm button's label. The caller also supplies
 * two callbacks, which the buttons invoke unchanged. The composable holds no state of its own. The
 * test tags on the column and on both buttons give UI tests stable handles.
 */
package t10

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cydaza.rider.R

import app.design.buttons.SecondaryDestructiveButton
import app.design.buttons.TertiaryButton

import theme.ThemeAccess

@Composable
fun RenveNoContactAuthoritiesInfoContent(
    modifier: Modifier = Modifier,
    phoneNumber: String,
    confirmAction: () -> Unit,
    cancelAction: () -> Unit,
) {
    // Only the outer column takes the caller's modifier. Background comes after fillMaxWidth, so
    // the surface color spans the full width. The children build fresh Modifiers, so caller
    // settings do not leak into them.
    Column(
        modifier = modifier
            .testTag("skcai_content")
            .fillMaxWidth()
            .background(ThemeAccess.colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = R.drawable.il_safety_kit_contact_authorities_info),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The 32dp side padding keeps the title and description narrower than the buttons, which
        // are padded by 16dp.
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(id = R.string.safety_kit_contact_authorities_info_title),
            style = ThemeAccess.typography.title,
            color = ThemeAccess.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(id = R.string.safety_kit_contact_authorities_info_description),
            style = ThemeAccess.typography.body,
            color = ThemeAccess.colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // stringResource formats phoneNumber into the label's placeholder, so the button shows
        // whatever number the caller passes. Clicking it only forwards to confirmAction.
        SecondaryDestructiveButton(
            modifier = Modifier
                .testTag("skcai_confirm_button")
                .padding(horizontal = 16.dp),
            text = stringResource(
                id = R.string.safety_kit_contact_authorities_info_confirm_button,
                phoneNumber
            ),
            onClick = confirmAction,
        )
        Spacer(modifier = Modifier.height(10.dp))
        TertiaryButton(
            modifier = Modifier
                .testTag("skcai_cancel_button")
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.safety_kit_contact_authorities_info_cancel_button),
            onClick = cancelAction,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
