/*
 * Builds a rounded, bordered card with two tappable rows stacked vertically: an all-benefits row
 * above an FAQ row. The entry view forwards its two callbacks unchanged to the matching rows, and
 * each callback defaults to a no-op. Both rows share one layout: a leading icon, a label that
 * takes the remaining width, and a trailing chevron. All colors and text styles come from
 * ThemeAccess.
 */
package loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.modifiers.systemBorder
import theme4.ThemeAccess
import com.cydaza.rider.R

@Composable
fun LoyaltyFaqAndBenefitsEntryView(
    modifier: Modifier = Modifier,
    onFaqClick: () -> Unit = {},
    onBenefitsClick: () -> Unit = {},
) {
    // The clip comes after the border, so the children, including their ripples and the benefits
    // row's background, are cut to the 16dp rounded corners. The zero padding and zero spacing
    // make the two rows sit flush against each other.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .systemBorder(16.dp)
            .padding(vertical = 0.dp)
            .clip(RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Order here sets the on-screen order: benefits first, FAQ second.
        BenefitsEntryRow(onClick = onBenefitsClick)
        FaqEntryRow(onClick = onFaqClick)
    }
}

@Composable
fun BenefitsEntryRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Read once and passed to the Text below; FaqEntryRow reads the same style inline instead.
    val textStyle = ThemeAccess.typography.textStyle

    // The background comes before clickable, so the ripple draws over the fill. Padding comes
    // after clickable, so the whole padded row, not just its content, receives taps. The
    // remembered interaction source survives recomposition.
    Row(
        modifier = modifier
            .testTag("loyalty_benefits_block_view_all_benefits")
            .fillMaxWidth()
            .background(ThemeAccess.colors.background)
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The contentDescription is null on all icons, so accessibility services read only the
        // label text. ContentScale.None draws the vector at its own size inside the 24dp box
        // without stretching it.
        Image(
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.None,
            contentDescription = null,
            imageVector = ImageVector.vectorResource(R.drawable.ic_loyalty_star),
            colorFilter = ColorFilter.tint(ThemeAccess.colors.icon)
        )
        // With weight(1f) the label fills whatever width the two 24dp icons leave, which pushes
        // the chevron to the row's end edge.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, end = 16.dp),
            text = stringResource(R.string.loyalty_program_all_benefits),
            color = ThemeAccess.colors.primary,
            textAlign = TextAlign.Start,
            style = textStyle
        )
        Image(
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.None,
            contentDescription = null,
            painter = painterResource(R.drawable.ic_chevron_right_16),
            colorFilter = ColorFilter.tint(ThemeAccess.colors.icon)
        )
    }
}

/**
 * Unlike the benefits row, this row sets no background and no test tag, so whatever lies behind
 * the card shows through.
 */
@Composable
fun FaqEntryRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Here the leading icon is tinted with the primary color, while the benefits row uses the
        // icon color for its star.
        Image(
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.None,
            contentDescription = null,
            painter = painterResource(R.drawable.ic_question_mark),
            colorFilter = ColorFilter.tint(ThemeAccess.colors.primary)
        )
        // The label uses tighter padding than the benefits label (12dp before, 8dp after), and it
        // uses the text color rather than the primary color.
        Text(
            modifier = Modifier
                .padding(start = 12.dp, end = 8.dp)
                .weight(1f),
            text = stringResource(R.string.loyalty_program_faq_title),
            color = ThemeAccess.colors.text,
            style = ThemeAccess.typography.textStyle
        )
        // This chevron is identical to the benefits row's chevron, so both rows end at the same
        // visual position.
        Image(
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.None,
            contentDescription = null,
            painter = painterResource(R.drawable.ic_chevron_right_16),
            colorFilter = ColorFilter.tint(ThemeAccess.colors.icon)
        )
    }
}
