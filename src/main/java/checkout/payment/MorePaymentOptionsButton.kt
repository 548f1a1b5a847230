package checkout.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.AppDrawables
import resources.Strings2
import theme4.ThemeAccess

/**
 * The button that shows more payment options.
 *
 * @param modifier the typical modifier argument for [Composable] functions.
 * @param enabled whether to enable the button by default, or disable it.
 * @param onClick the block of code to run when clicking on the button.
 */
@Composable
fun MorePaymentOptionsButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The button is clipped to 8dp corners before clickable, so the ripple stays inside them.
    // Unlike the add button, it has no padding, border or background.
    PaymentMethodBase(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeAccess.getColors().rippleColor()),
                enabled = enabled,
                onClick = onClick
            ),
        title = stringResource(Strings2.morePaymentOptions),
        titleColor = ThemeAccess.getColors().moreOptionsTextColor(),
        leadingIcon = moreOptionsIconLambda,
        trailingContent = moreOptionsTextLambda
    )
}

/**
 * The icon is tinted with the label's text colour so that icon and text match. Its
 * contentDescription is null, so accessibility services treat it as decorative.
 */
@NonRestartableComposable
@Composable
private fun MoreOptionsIconComposable() {
    Icon(
        painter = painterResource(AppDrawables.filter),
        contentDescription = null,
        tint = ThemeAccess.getColors().moreOptionsTextColor(),
    )
}

/**
 * Nothing, intentionally.
 */
@NonRestartableComposable
@Composable
private fun MoreOptionsTextComposable() {
}

/**
 * Top-level vals give one lambda instance shared by every call of the button.
 */
private val moreOptionsIconLambda: @Composable () -> Unit = {
    MoreOptionsIconComposable()
}

/**
 * This emits nothing, leaving the special text slot empty.
 */
private val moreOptionsTextLambda: @Composable () -> Unit = {
    MoreOptionsTextComposable()
}
