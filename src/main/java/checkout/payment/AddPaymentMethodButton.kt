/*
 * Builds the add-payment-method row by handing PaymentMethodBase a styled, clickable modifier and
 * two fixed content slots. The modifier clips and borders to the same 12dp rounded shape, fills
 * the background, adds a themed ripple click handler, then pads 8dp inside. The leading slot is a
 * blank 24dp spacer and the trailing slot draws nothing.
 */
package checkout.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.Strings2
import theme4.ThemeAccess

/**
 * The button to add a payment method.
 *
 * @param modifier the typical modifier argument for [Composable] functions.
 * @param enabled whether to enable the button by default, or disable it.
 * @param onClick the block of code to run when clicking on the button.
 */
@Composable
fun AddPaymentMethodButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Clip comes before background and clickable, so the fill and ripple stay inside the rounded
    // corners. Padding comes last, so the click area covers the whole bordered box. The
    // interaction source is remembered so it survives recomposition.
    PaymentMethodBase(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = ThemeAccess.getColors().borderColor(),
                shape = RoundedCornerShape(12.dp)
            )
            .background(ThemeAccess.getColors().backgroundColor())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeAccess.getColors().rippleColor()),
                enabled = enabled,
                onClick = onClick
            )
            .padding(8.dp),
        title = stringResource(Strings2.addPaymentMethod),
        titleColor = ThemeAccess.getColors().addTextColor(),
        leadingIcon = addPaymentMethodButtonIconLambda,
        trailingContent = addPaymentMethodButtonSpecialTextLambda,
    )
}

/**
 * White space.
 */
@NonRestartableComposable
@Composable
private fun AddIconComposable() {
    // Fills the leading slot with an empty 24 by 24 dp square.
    Spacer(
        modifier = Modifier.size(24.dp),
    )
}

/**
 * Because this is a top-level val, every call passes the same lambda object.
 */
private val addPaymentMethodButtonIconLambda: @Composable () -> Unit = {
    AddIconComposable()
}

/**
 * Nothing, intentionally.
 */
@NonRestartableComposable
@Composable
private fun AddSpecialTextComposable() {
}

/**
 * The trailing slot still gets a non-null lambda that emits no content.
 */
private val addPaymentMethodButtonSpecialTextLambda: @Composable () -> Unit = {
    AddSpecialTextComposable()
}
