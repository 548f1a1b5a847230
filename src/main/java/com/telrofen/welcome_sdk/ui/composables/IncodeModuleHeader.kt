/*
 * Draws a header row with a logo in the center. A close icon is pinned to the end only when a
 * close callback is supplied. The caller's modifier is applied first, so any padding or sizing it
 * carries adds to the padding set here.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.LegacyColors

@Composable
internal fun IncodeModuleHeader(
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
) {
    // Padding comes before height, so 40dp is the inner content height. Unless the caller's
    // modifier constrains height, the row measures 56dp including the 8dp top and bottom padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 22.dp,
                vertical = 8.dp
            )
            .height(40.dp)
    ) {
        // The logo has a null content description, so accessibility services skip it. FillHeight
        // scales it to the 20dp height while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.onboard_sdk_incode_logo),
            contentDescription = null,
            modifier = Modifier
                .height(20.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillHeight
        )

        // A null callback leaves out the button entirely.
        if (onClose != null) {
            // The click is attached to this 34dp box, not to the image, and the icon sits centered
            // inside it.
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .align(Alignment.CenterEnd)
                    .clickable(onClick = onClose),
                contentAlignment = Alignment.Center,
            ) {
                // The description reuses the exit dialog's positive-button string.
                Image(
                    painter = painterResource(R.drawable.onboard_sdk_close_button),
                    contentDescription = stringResource(R.string.onboard_sdk_exit_dialog_positive_button),
                    modifier = Modifier.semantics {
                        // A polite live region lets accessibility services announce changes
                        // without interrupting current speech.
                        liveRegion = LiveRegionMode.Polite
                    },
                    colorFilter = ColorFilter.tint(
                        LegacyColors.darkGray(),
                    )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewIncodeModuleHeader() {
    // Passes an empty callback so the preview shows the close button.
    IncodeModuleHeader(
        onClose = {},
    )
}
