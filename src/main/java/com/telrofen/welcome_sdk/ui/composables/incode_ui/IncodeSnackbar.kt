/*
 * Renders a one-line Material 3 snackbar with a warning icon, a message and an optional text
 * action button. Colors, text sizes, font weights and font families are all read from SDK
 * resources on each composition, so restyling happens through resource overrides rather than
 * parameters. Callers pass the message, the optional action label and its click handler, and the
 * composable keeps no state of its own. A preview renders it with the no-network strings.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R

/**
 * When actionText is null, no action button is drawn and onActionButtonClick is never called.
 */
@Composable
fun IncodeSnackbar(
    actionText: String?,
    onActionButtonClick: () -> Unit,
    contentText: String
) {

    val backgroundColor = colorResource(R.color.onboard_sdk_IncodeSnackbar_Background_Color)
    val contentTextColor = colorResource(R.color.onboard_sdk_IncodeSnackbar_Content_TextColor)
    // The dimension resource is read as dp and its raw number is reused as sp, so a 16dp resource
    // becomes 16.sp.
    val contentTextSize = dimensionResource(R.dimen.onboard_sdk_IncodeSnackbar_Content_TextSize).value.sp
    // The integer resource goes straight into FontWeight, which accepts only weights from 1 to
    // 1000 and throws for any other value.
    val contentFontWeight = FontWeight(LocalContext.current.resources.getInteger(R.integer.onboard_sdk_IncodeSnackbar_Content_FontWeight))
    val contentFontFamily = FontFamily(Font(R.font.onboard_sdk_IncodeSnackbar_Content_FontFamily))

    val actionTextColor = colorResource(R.color.onboard_sdk_IncodeSnackbar_Action_TextColor)
    val actionTextSize = dimensionResource(R.dimen.onboard_sdk_IncodeSnackbar_Action_TextSize).value.sp
    val actionFontWeight = FontWeight(LocalContext.current.resources.getInteger(R.integer.onboard_sdk_IncodeSnackbar_Action_FontWeight))
    val actionFontFamily = FontFamily(Font(R.font.onboard_sdk_IncodeSnackbar_Action_FontFamily))

    Snackbar(
        action = {
            // The action row is only shown when an action text is given
            if (actionText != null) {
                // A fixed 88dp height here and in the content row keeps the action and the message
                // vertically centred on the same line.
                Row(
                    modifier = Modifier.height(88.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    TextButton(onClick = onActionButtonClick) {
                        Text(
                            text = actionText,
                            color = actionTextColor,
                            fontSize = actionTextSize,
                            fontWeight = actionFontWeight,
                            fontFamily = actionFontFamily
                        )
                    }
                    // Short labels get a 32dp trailing gap, so a 5-character "RETRY" is padded
                    // while a 20-character label is not and sits closer to the edge.
                    if (actionText.length <= 14) {
                        Spacer(Modifier.width(32.dp))
                    }
                }
            }
        },
        shape = RectangleShape,
        contentColor = backgroundColor
    ) {
        Row(
            modifier = Modifier.height(88.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val warnIcon = painterResource(R.drawable.onboard_sdk_snackbar_icon_warn)
            // This description comes from the no-network string whatever contentText says.
            val warnIconContentDescription = stringResource(R.string.onboard_sdk_no_network_snackbar_warning_icon_content_description)
            Image(
                painter = warnIcon,
                contentDescription = warnIconContentDescription
            )

            Spacer(Modifier.width(12.dp))
            // The message is limited to one line and long text is cut off with an ellipsis.
            Text(
                text = contentText,
                color = contentTextColor,
                fontSize = contentTextSize,
                fontWeight = contentFontWeight,
                fontFamily = contentFontFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIncodeSnackbar() {
    // The preview takes both texts from the no-network strings and uses a click handler that does
    // nothing.
    IncodeSnackbar(
        actionText = stringResource(R.string.onboard_sdk_no_network_snackbar_action_text),
        onActionButtonClick = {},
        contentText = stringResource(R.string.onboard_sdk_no_network_snackbar_content_text)
    )
}
