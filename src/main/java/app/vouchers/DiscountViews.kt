/*
 * Renders one voucher discount as a card: a header with the title, an optional subtitle and a
 * ticket icon, stacked above a bulleted list of detail lines. It also offers a loading skeleton
 * with the same notched border. DiscountView sends the whole DiscountUI to DiscountHeader and only
 * its details list to DiscountDetails. Each composable reads colors and typography from
 * CydazaThemeAccess itself, so nothing is passed down between them.
 */
package app.vouchers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.cydaza.rider.R
import theme3.CydazaThemeAccess
import ui.placeholder.Placeholder
import vouchers.DiscountUI

/**
 * Example data for previews. The long fifth detail checks how a detail line wraps over several
 * lines in DiscountDetails.
 */
val sampleDiscount = DiscountUI(
    id = "45202",
    title = "1% discount on some of our services.",
    subtitle = "This is a subtitle",
    details = persistentListOf(
        "Valid until 19/10/2023",
        "External name",
        "Maximum 1 journey",
        "Maximum saving of 1,00 € per journey",
        "This is a very very very long description that will be shown in several lines. I just want to see how that looks.",
        "You have 1 journey left",
    )
)

@Composable
fun DiscountView(modifier: Modifier = Modifier, discount: DiscountUI) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is placed before the details, so the notched header sits on top and the
        // bottom-rounded details block closes the card below it.
        DiscountHeader(discount = discount)
        DiscountDetails(details = discount.details)
    }
}
@Composable
fun DiscountPlaceholder() {
    val colors = CydazaThemeAccess.colors

    // The 16dp padding comes before the border, so it spaces the outline from its surroundings,
    // while the inner Column's 24dp padding spaces the bars from the outline.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .border(width = 1.dp, color = colors.border, shape = NotchedShape()),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each pass emits a 16dp spacer, a 16dp bar and another 16dp spacer. Bars are
            // therefore 32dp apart, and the three passes fill 3 × 48 = 144dp inside the 24dp
            // padding.
            repeat(3) {
                Spacer(modifier = Modifier.height(16.dp))
                Placeholder(height = 16.dp)
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun DiscountHeader(modifier: Modifier = Modifier, discount: DiscountUI) {
    val typography = CydazaThemeAccess.typography
    val colors = CydazaThemeAccess.colors
    // One shape instance serves both clip and border, so the clipped content and its outline share
    // the same outer edge.
    val headerShape = NotchedShape()
    // Modifier order matters: clip comes before background, so the fill stays inside the shape.
    // Padding comes last, so the 24dp inset lies inside both the border and the fill.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = headerShape)
            .border(width = 1.dp, color = colors.border, shape = headerShape)
            .background(color = colors.background)
            .padding(24.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // weight(1f) gives the title whatever width is left after the 8dp spacer and the 32dp
            // icon. A long title then wraps instead of pushing the icon out of the row.
            Text(
                text = discount.title,
                style = typography.title,
                color = colors.textPrimary,
                modifier = Modifier
                    .weight(weight = 1f)
            )
            Spacer(
                modifier = Modifier
                    .size(8.dp)
            )
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painter = painterResource(id = R.drawable.ic_ticket_16),
                contentDescription = null,
                Modifier.size(32.dp),
                tint = colors.icon,
            )
        }
        // With no subtitle, nothing is emitted, and the 8dp top gap goes away with it.
        discount.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 8.dp),
                style = typography.body,
                color = colors.textSecondary,
            )
        }
    }
}

@Composable
fun DiscountDetails(modifier: Modifier = Modifier, details: ImmutableList<String>) {
    val colors = CydazaThemeAccess.colors
    val typography = CydazaThemeAccess.typography
    // Only the bottom corners are rounded, at 16dp. The border uses BottomCornersShape with the
    // same 16dp argument.
    val detailsShape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 16.dp, bottomStart = 16.dp)
    // spacedBy puts 4dp only between rows. An empty details list leaves just the padded, bordered
    // box.
    Column(
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clip(shape = detailsShape)
            .border(width = 1.dp, color = colors.border, shape = BottomCornersShape(16.dp))
            .background(color = colors.background)
            .padding(24.dp)
    ) {
        details.forEach { detail -> 
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The row uses Alignment.Top, so the bullet stays level with the first line when a
                // detail wraps.
                Text(text = "·", color = colors.textSecondary, style = typography.body)
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = detail, color = colors.textSecondary, style = typography.body)
            }
        }
    }
}
