/*
 * Shows a product's name and description in a bottom sheet. The public composable wraps the
 * content in BottomSheetDialog, which closes on back press or an outside tap. DialogContent passes
 * the same onDismiss to the header's back button, so all three ways out go through one callback.
 * The content column clips its top corners, fills with the theme background and keeps its bottom
 * clear of the safe-drawing inset.
 */
package app.checkout.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.modifiers.safeDrawingBottomPadding
import app.nordavan.ProductData
import com.cydaza.rider.R
import dialog.BottomSheetDialog
import dialog.DialogHeader
import divider.RiderDivider
import theme3.ThemeAccess

/**
 * The caller's modifier goes to the inner content column inside DialogContent, not to
 * BottomSheetDialog.
 */
@Composable
fun CheckoutProductDataDialog(
    modifier: Modifier = Modifier,
    data: ProductData,
    onDismiss: () -> Unit = {},
) {
    BottomSheetDialog(
        onDismissRequest = onDismiss,
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    ) {
        DialogContent(modifier, data, onDismiss)
    }
}

@Composable
private fun BoxScope.DialogContent(
    modifier: Modifier,
    data: ProductData,
    onDismiss: () -> Unit
) {
    // The interaction source is remembered, so it survives recomposition. It is paired with a null
    // indication, which means the empty click handler shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. The clip comes before the background, so the themed fill gets
    // rounded top corners. The background comes before the safe-drawing padding, so the fill also
    // covers the inset area below the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            // Swallows taps on the sheet content without a ripple
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )
            .background(color = ThemeAccess.colors.backgroundColor())
            .safeDrawingBottomPadding(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner column repeats the 8dp top clip and sets Start alignment, so the header and
        // text sit at the left despite the outer CenterHorizontally. Its padding(0.dp) adds no
        // space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp, topEnd = 8.dp,
                        bottomEnd = 0.dp, bottomStart = 0.dp
                    )
                )
                .padding(0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header title is the product name. Its back button calls the same onDismiss as
            // the sheet's own dismiss paths.
            DialogHeader(
                text = data.name,
                closeContentDescription = stringResource(R.string.accessibilitylabel_back),
                onBackClick = onDismiss
            )
            RiderDivider()

            // The header, divider, spacers and text are all children of the inner column, so the
            // outer spacedBy(8.dp) does not separate them. These 16dp spacers give the only gap
            // around the description.
            Spacer(Modifier.height(16.dp))
            Text(
                text = data.description,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ThemeAccess.colors.bodyTextColor(),
                style = ThemeAccess.typography.bodyStyle()
            )

            Spacer(Modifier.height(16.dp))
        }
    }
}
