/*
 * Draws a modal card with a title, a subtitle and one full-width primary button, all text taken
 * from string resources. The two callbacks separate the two ways out: the button reports through
 * onButtonDismissed, and a back press or outside tap reports through onDialogDismissed. The
 * composable keeps no state of its own, so the caller decides whether it stays on screen.
 */
package app.di.modules4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.design.buttons.PrimaryButton
import com.cydaza.rider.R
import theme.AppTheme

/**
 * Shown on the payment methods screen after a method is added, when the flow asks for it. The
 * button leads to the discounts; dismissing the dialog in any other way only closes it.
 */
@Composable
fun SavingMoneyDialogScreen(
    onButtonDismissed: () -> Unit,
    onDialogDismissed: () -> Unit
) {
    // Compose's Dialog stays visible for as long as it is composed. Neither callback hides it by
    // itself, so the caller must stop composing this screen inside them, or the dialog will stay
    // open.
    Dialog(onDismissRequest = onDialogDismissed) {
        // Modifier order matters here. The rounded background is drawn before the padding is
        // applied, so the 16dp-cornered fill also covers the 24dp inner margin around the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background, RoundedCornerShape(16.dp))
                .padding(24.dp)
        ) {
            Text(
                text = stringResource(R.string.payments_saving_money_dialog_title),
                style = AppTheme.typography.title
            )
            // Leaves an 8dp gap between the title and the subtitle.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.payments_saving_money_dialog_subtitle),
                style = AppTheme.typography.body
            )
            // A wider 24dp gap sets the action button apart from the text above it.
            Spacer(modifier = Modifier.height(24.dp))
            // Tapping the button calls onButtonDismissed, not onDialogDismissed, so the caller can
            // tell a button press apart from a plain dismissal.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.payments_saving_money_dialog_button),
                onClick = onButtonDismissed
            )
        }
    }
}
