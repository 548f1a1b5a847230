/*
 * Shows a checkout product block made of an optional header, an animated card with the product's
 * name, description and image, and an animated total-price row whose label opens more information
 * when tapped. ProductSummary owns both animations and passes the data down to
 * ProductSummaryContent and ProductPrice. It keeps the last non-null summary in remembered state
 * so the card still has content to draw while it animates out. The price row depends only on
 * whether a formatted total exists, not on isVisible.
 */
package app.checkout.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.components.text.markdownToAnnotatedString
import com.cydaza.rider.R
import divider.RiderDivider
import image.RemoteImage
import theme4.ThemeAccess

/**
 * The price string goes through markdownToAnnotatedString before display, and SpaceBetween pushes
 * it to the far end of the row, opposite the label.
 */
@Composable
internal fun ProductPrice(
    modifier: Modifier = Modifier,
    price: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Only this inner row of label and icon is clickable, so tapping the price text does not
        // call onClick.
        Row(
            // Clickable label without a ripple indication
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.generic_total),
                color = ThemeAccess.colors.textColor(),
                style = ThemeAccess.typography.titleStyle(),
            )
            // The icon has a null content description, so accessibility services announce only the
            // label text next to it.
            Image(
                painter = painterResource(id = R.drawable.ic_info_16),
                colorFilter = ColorFilter.tint(ThemeAccess.colors.iconColor()),
                contentDescription = null,
            )
        }
        Text(
            text = AnnotatedString.markdownToAnnotatedString(price),
            color = ThemeAccess.colors.textColor(),
            style = ThemeAccess.typography.titleStyle(),
        )
    }
}

/**
 * The card is shown only when summary is non-null and isVisible is true; for example, isVisible
 * true with a null summary hides it.
 */
@Composable
internal fun ProductSummary(
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    summary: ProductSummaryData? = null,
    isVisible: Boolean = false,
    onTotalInfoClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeAccess.colors.backgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header?.invoke()
        // The state has no key, so it lives for as long as this composable stays in the
        // composition, and it is written during composition on the next line.
        val lastSummary = remember { mutableStateOf(summary) }
        // Only non-null values are stored, so when summary becomes null the card keeps drawing the
        // previous product while it fades and shrinks, instead of going blank partway through the
        // exit animation.
        if (summary != null) lastSummary.value = summary
        AnimatedVisibility(
            visible = summary != null && isVisible,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn()
                .plus(
                    expandIn(
                        expandFrom = Alignment.Center,
                    ),
                ),
            exit = fadeOut()
                .plus(
                    shrinkOut(
                        shrinkTowards = Alignment.Center,
                    ),
                ),
        ) {
            // The state is null only if no summary has been passed since this composable entered
            // composition, and in that case the card draws nothing.
            lastSummary.value?.let { shownSummary ->
                ProductSummaryContent(
                    modifier = Modifier
                        .testTag("cv5_product_summary")
                        .padding(bottom = 8.dp),
                    summary = shownSummary,
                )
            }
        }
        // A summary whose totalPriceFormatted is null hides the price row even when the card
        // itself is visible.
        val price = summary?.totalPriceFormatted
        AnimatedVisibility(
            visible = price != null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Unlike the card, this reads the current summary, so while the row animates out after
            // the price becomes null it shows an empty string.
            ProductPrice(
                modifier = Modifier
                    .testTag("cv5_product_total_price")
                    .padding(bottom = 16.dp),
                price = summary?.totalPriceFormatted.orEmpty(),
                onClick = onTotalInfoClick,
            )
        }
    }
}

@Composable
internal fun ProductSummaryContent(
    modifier: Modifier = Modifier,
    summary: ProductSummaryData,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column all width left after the fixed 48dp image and the
            // 16dp gap, so long names wrap instead of pushing the image out of the row.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = summary.name,
                    color = ThemeAccess.colors.textColor(),
                    style = ThemeAccess.typography.titleStyle(),
                )
                Text(
                    text = summary.description,
                    color = ThemeAccess.colors.textColor(),
                    style = ThemeAccess.typography.bodyStyle(),
                )
            }
            RemoteImage(
                url = summary.imageUrl,
                contentDescription = null,
                placeholder = painterResource(id = R.drawable.ic_default_product),
                modifier = Modifier.size(48.dp),
            )
        }
        // The divider sits 8dp below the product row because of the parent column's spacedBy
        // arrangement.
        RiderDivider()
    }
}
