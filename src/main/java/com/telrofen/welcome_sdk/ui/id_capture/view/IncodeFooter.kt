/*
 * Draws a horizontal footer row for the ID capture screens: a checkmark image, a localized text
 * and a logo, side by side and vertically centred. The text style and colour come from
 * IncodeTheme, and a preview renders the footer with its default modifier.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

@Composable
@Preview
private fun PreviewIncodeFooter() {
    IncodeFooter()
}

/**
 * Renders a footer with a cloud checkmark image, a centered text and a logo,
 * all hidden from accessibility services.
 *
 * @param modifier the modifier to apply to the Footer
 */
@Composable
fun IncodeFooter(
    modifier: Modifier = Modifier,
) {
    // wrapContentSize sizes the row to fit its three children, so Center arrangement only has an
    // effect when the caller's modifier gives the row more width than that.
    Row(
        modifier = modifier
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty contentDescription together with invisibleToUser keeps the image out of the
        // accessibility tree, and semantics(false) does not merge children.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_cloud_checkmark),
            contentDescription = "",
            modifier = Modifier.semantics(false) { invisibleToUser() }
        )
        // The colour is the theme's surfaceNeutralDark at 0.5 alpha, applied over the footer text
        // style, and the 4dp horizontal padding separates the text from both images.
        Text(
            text = stringResource(R.string.onboard_sdk_id_document_selection_footer),
            modifier = Modifier
                .padding(
                    horizontal = 4.dp,
                    vertical = 0.dp,
                )
                .semantics(false) { invisibleToUser() },
            style = IncodeTheme.typography.footerTextStyle().copy(
                color = IncodeTheme.colors.surfaceNeutralDark.copy(alpha = 0.5f)
            ),
            textAlign = TextAlign.Center
        )
        // The logo is fixed at 14dp high. The -1dp offset moves it up one dp when drawn, without
        // changing the row's measured size.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_incode_logo),
            contentDescription = "",
            modifier = Modifier
                .height(14.dp)
                .offset(0.dp, (-1).dp)
                .semantics(false) { invisibleToUser() }
        )
    }
}
