/*
 * Renders an alert dialog from a VerticalAlertDialogConfiguration, stacking an optional image, an
 * optional title, a required description and then the buttons: accept, plus cancel if it is
 * configured. All text values are resolved against the current Android context at composition.
 * Both button handlers run the configuration's own callback first and then onDismissRequest, so
 * the caller's action happens before the dialog is dismissed. Test tags mark each element for UI
 * tests.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bottomsheet.VerticalAlertDialogConfiguration
import app.design.buttons.TertiaryButton
import app.design.buttons.TertiaryDestructiveButton
import image.RemoteImage
import theme4.ThemeAccess

/**
 * Each optional section brings its own 16dp top spacer, so a missing image or title leaves no
 * empty gap above the next element.
 */
@Composable
fun VerticalAlertDialogScreen(
    modifier: Modifier = Modifier,
    configuration: VerticalAlertDialogConfiguration,
    onDismissRequest: () -> Unit
) {
    // Read once and reused for every resolve(context) call on the title, description and button
    // texts.
    val context = LocalContext.current
    // The clip comes before the background so the background is drawn inside the 4dp rounded
    // corners; reversing the order would paint square corners.
    Column(
        modifier = modifier
            .testTag("adv_dialog")
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(color = ThemeAccess.colors.background()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Skipped entirely when image is null, spacer included; image.value is the source and the
        // content description is null.
        configuration.image?.let { image ->
            Spacer(modifier = Modifier.height(height = 16.dp))
            RemoteImage(
                image.value,
                null,
                modifier = Modifier.padding(horizontal = 24.dp),
                contentScale = if (configuration.adjustImageViewBounds) {
                    ContentScale.Fit
                } else {
                    ContentScale.Inside
                }
            )
        }
        configuration.titleText?.let { title ->
            Spacer(modifier = Modifier.height(height = 16.dp))
            Text(
                modifier = Modifier
                    .testTag("adv_title")
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = title.resolve(context),
                color = ThemeAccess.colors.titleText(),
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.title()
            )
        }
        // The description is always shown, and its 16dp vertical padding supplies its own spacing
        // instead of a separate spacer.
        Text(
            modifier = Modifier
                .testTag("adv_description")
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 24.dp),
            text = configuration.descriptionText.resolve(context),
            color = ThemeAccess.colors.bodyText(),
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.body()
        )
        // Adds to the description's 16dp bottom padding, giving 24dp above the divider.
        Spacer(modifier = Modifier.height(height = 8.dp))
        HorizontalDivider(color = ThemeAccess.colors.divider())
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TertiaryButton(
                modifier = Modifier.testTag("adv_accept_button"),
                text = configuration.acceptButtonText.resolve(context),
                onClick = { onAcceptClick(configuration, onDismissRequest) }
            )
            // The cancel button and the divider before it appear only when cancelButtonText is
            // non-null. The destructive flag changes only the button style, since both branches
            // call onCancelClick.
            configuration.cancelButtonText?.let { cancelText ->
                HorizontalDivider(color = ThemeAccess.colors.divider())
                if (configuration.cancelButtonIsDestructive) {
                    TertiaryDestructiveButton(
                        modifier = Modifier.testTag("adv_cancel_button"),
                        text = cancelText.resolve(context),
                        onClick = { onCancelClick(configuration, onDismissRequest) }
                    )
                } else {
                    TertiaryButton(
                        modifier = Modifier.testTag("adv_cancel_button"),
                        text = cancelText.resolve(context),
                        onClick = { onCancelClick(configuration, onDismissRequest) }
                    )
                }
            }
        }
    }
}

/**
 * Dismissal comes after onAccept, so if onAccept throws, onDismissRequest is not reached.
 */
private fun onAcceptClick(
    configuration: VerticalAlertDialogConfiguration,
    onDismissRequest: () -> Unit
) {
    configuration.onAccept()
    onDismissRequest()
}

/**
 * Same order as accept: onCancel runs first, then the dialog is dismissed.
 */
private fun onCancelClick(
    configuration: VerticalAlertDialogConfiguration,
    onDismissRequest: () -> Unit
) {
    configuration.onCancel()
    onDismissRequest()
}
