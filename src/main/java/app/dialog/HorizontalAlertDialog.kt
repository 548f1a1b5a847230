/*
 * Draws a confirmation dialog body from a configuration object: an optional image and title, a
 * required description, then a row holding an optional cancel button and an accept button. Text
 * values from the configuration are resolved against the current Android context while composing,
 * and button labels are upper-cased. Each button click goes through a private handler that first
 * runs the configuration's negative or positive callback and then the caller's onDismiss. Test
 * tags mark the container and both buttons.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import app.bottomsheet.HorizontalAlertDialogConfiguration
import app.design.buttons.TertiaryButton
import app.design.buttons.TertiaryDestructiveButton
import image.RemoteImage
import theme4.DesignTheme

/**
 * Holds no state of its own, so closing the dialog is left to the caller, who is notified through
 * onDismiss after a button's callback has run.
 */
@Composable
fun HorizontalAlertDialogScreen(
    modifier: Modifier = Modifier,
    configuration: HorizontalAlertDialogConfiguration,
    onDismiss: () -> Unit
) {
    // Read once here so that each resolve call below can turn the configuration's text values into
    // display strings.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .testTag("adh_dialog")
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(DesignTheme.getColors().getSurface()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each optional block adds its own 16dp top spacer, so a missing image or title leaves no
        // extra gap. With both missing, the description starts at the top with only its own 16dp
        // vertical padding.
        configuration.image?.let { image ->
            Spacer(modifier = Modifier.height(16.dp))
            RemoteImage(
                image.value,
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 24.dp),
                contentScale = ContentScale.Inside
            )
        }
        // A null textAlign falls back to centered, and the description below uses the same rule,
        // so the title and description always share one alignment.
        configuration.titleText?.let { title ->
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = title.resolve(context),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                style = DesignTheme.getTypography().getTitle(),
                color = DesignTheme.getColors().getTextPrimary(),
                textAlign = configuration.textAlign ?: TextAlign.Center
            )
        }
        Text(
            text = configuration.descriptionText.resolve(context),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            style = DesignTheme.getTypography().getBody(),
            color = DesignTheme.getColors().getTextSecondary(),
            textAlign = configuration.textAlign ?: TextAlign.Center
        )
        // spacedBy with Alignment.End packs the buttons against the right edge with 4dp between
        // them. When there is no cancel text, the accept button sits alone at the right.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // cancelButtonIsDestructive only picks the button style and handler. Both branches run
            // onNegative and then onDismiss.
            configuration.cancelButtonText?.let { cancel ->
                val cancelText = cancel.resolve(context).uppercase()
                if (configuration.cancelButtonIsDestructive) {
                    TertiaryDestructiveButton(
                        modifier = Modifier
                            .testTag("adh_cancel_button")
                            .width(IntrinsicSize.Max),
                        text = cancelText,
                        onClick = {
                            onCancelClick(configuration, onDismiss)
                        }
                    )
                } else {
                    TertiaryButton(
                        modifier = Modifier
                            .testTag("adh_cancel_button")
                            .width(IntrinsicSize.Max),
                        text = cancelText,
                        onClick = {
                            onDismissClick(configuration, onDismiss)
                        }
                    )
                }
            }
            // The accept button is shown in every case because acceptButtonText is read directly,
            // not through a null check.
            TertiaryButton(
                modifier = Modifier
                    .testTag("adh_accept_button")
                    .width(IntrinsicSize.Max),
                text = configuration.acceptButtonText.resolve(context).uppercase(),
                onClick = {
                    onAcceptClick(configuration, onDismiss)
                }
            )
        }
    }
}

/**
 * onNegative runs before onDismiss. If it throws, onDismiss is never reached and the dialog stays
 * open.
 */
private fun onCancelClick(configuration: HorizontalAlertDialogConfiguration, onDismiss: () -> Unit) {
    configuration.onNegative.invoke()
    onDismiss()
}

private fun onDismissClick(configuration: HorizontalAlertDialogConfiguration, onDismiss: () -> Unit) {
    configuration.onNegative.invoke()
    onDismiss()
}

/**
 * Keeps the same order for accept: onPositive first, then onDismiss.
 */
private fun onAcceptClick(configuration: HorizontalAlertDialogConfiguration, onDismiss: () -> Unit) {
    configuration.onPositive.invoke()
    onDismiss()
}
