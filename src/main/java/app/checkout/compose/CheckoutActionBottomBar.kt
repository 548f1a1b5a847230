/*
 * Renders a checkout bottom bar as a single column: an optional uppercased highlight header, an
 * optional "Total" row with a tappable info icon and the price, then the primary action button.
 * The caller supplies all state and both click callbacks, and the only thing kept across
 * recompositions is a remembered interaction source. Each optional section appears only when its
 * input is present and is followed by a 16dp spacer, so the button always sits 16dp below whatever
 * comes before it.
 */
package app.checkout.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.buttons.PrimaryButton
import com.cydaza.design.system.modifiers.brandShadow
import com.cydaza.rider.R
import theme3.CydazaThemeAccess

@Composable
fun CheckoutActionBottomBar(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isLoading: Boolean,
    buttonText: String,
    totalPrice: String? = null,
    headerText: String? = null,
    onActionClick: () -> Unit,
    onInfoClick: () -> Unit = {},
) {
    // Clipping comes after the shadow modifier, so only the background and content later in the
    // chain get the rounded top corners, and padding is last so the background fills the padded
    // area.
    Column(
        modifier = modifier
            .brandShadow(CydazaThemeAccess.shadows.elevated, 8.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(CydazaThemeAccess.colors.surfacePrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Shown for any non-null headerText without a blank check, and uppercase() ignores the
        // device locale.
        headerText?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(4.dp))
                    .background(CydazaThemeAccess.colors.highlightBackground)
                    .padding(vertical = 4.dp),
                text = headerText.uppercase(),
                color = CydazaThemeAccess.colors.highlightContent,
                textAlign = TextAlign.Center,
                style = CydazaThemeAccess.typography.caption
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
        // Null, empty or whitespace-only values such as " " skip both the row and its spacer.
        totalPrice?.takeIf { it.isNotBlank() }?.let { totalPrice ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Remembered so the same source survives recomposition, and together with
                    // indication = null the info icon shows no ripple.
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }

                    Text(
                        text = stringResource(R.string.generic_total),
                        color = CydazaThemeAccess.colors.contentPrimary,
                        style = CydazaThemeAccess.typography.body
                    )
                    // Only the icon is clickable, not the label, and onInfoClick defaults to a
                    // no-op.
                    Image(
                        painter = painterResource(id = R.drawable.ic_info_16),
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onInfoClick
                            ),
                        colorFilter = ColorFilter.tint(CydazaThemeAccess.colors.iconTint),
                        contentDescription = null
                    )
                }
                // SpaceBetween pushes the price to the far edge, opposite the label group.
                Text(
                    text = totalPrice,
                    color = CydazaThemeAccess.colors.contentPrimary,
                    style = CydazaThemeAccess.typography.body,
                )
            }

            Spacer(modifier = Modifier.size(16.dp))
        }

        // Always rendered, and the test tag lets UI tests find it.
        PrimaryButton(
            modifier = Modifier
                .testTag("cv4_main_button"),
            text = buttonText,
            onClick = onActionClick,
            enabled = isEnabled,
            loading = isLoading,
        )
    }
}
