/*
 * Draws a clickable advertisement card from a TAdvertisementBanner in one of two layouts chosen by
 * the banner's type: side-by-side or stacked. AdvertisementBanner only dispatches to
 * NormalAdvertisementBanner or WideAdvertisementBanner and adds a distinct test tag to the
 * caller's modifier. Both layouts follow the same rules. A tap on the whole card reports the same
 * data object. The image, description and call to action each appear only when their data exists.
 * A small localized ad label is overlaid when showAdIndicator is set. When no click handler is
 * passed, the default one does nothing.
 */
package advertisement2

import advertisement2.AdvertisementBannerUIData.BannerType
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.modifiers.systemBorder
import image.RemoteImage
import resources.Strings2
import theme4.ThemeAccess

@Composable
public fun AdvertisementBanner(
    modifier: Modifier = Modifier,
    data: TAdvertisementBanner,
    onClick: (TAdvertisementBanner) -> Unit = ::ignoreClick,
) {
    // The when covers both BannerType values, so each banner renders through exactly one layout.
    // The test tag is appended to the caller's modifier, so any modifiers they passed are kept.
    when (data.type) {
        BannerType.NORMAL -> NormalAdvertisementBanner(modifier.testTag("js_advertisement_normal"), data, onClick)
        BannerType.WIDE -> WideAdvertisementBanner(modifier.testTag("js_advertisement_wide"), data, onClick)
    }
}

/**
 * Default handler, so callers that only display a banner need not pass one.
 */
private fun ignoreClick(it: TAdvertisementBanner) {}

@Composable
internal fun NormalAdvertisementBanner(
    modifier: Modifier = Modifier,
    data: TAdvertisementBanner,
    onClick: (TAdvertisementBanner) -> Unit = ::ignoreNormalClick,
) {
    // The call to action is only shown when both its text and its action exist.
    val showCTA = remember(data.cta, data.action) { data.cta != null && data.action != null }
    // Kept across recompositions so the clickable below keeps one interaction source. With
    // indication set to null, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Clipping to 8 dp rounded corners comes before the content, so the image corners are rounded
    // too. A tap anywhere on the card calls onClick with the same data, whether or not the call to
    // action is shown.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) { onClick(data) }
            .systemBorder(),
        contentAlignment = Alignment.Center,
    ) {
        // IntrinsicSize.Min sizes the row to its content's minimum intrinsic height. This lets the
        // image box's fillMaxHeight match the text column instead of growing without bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (data.imageUrl != null) {
                Box(
                    modifier = Modifier
                        .width(106.dp)
                        .fillMaxHeight()
                        .testTag("js_advertisement_image"),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Cropping keeps the image's aspect ratio while it covers the full 106 dp
                    // wide, row-high box. Without an image, the text column takes the whole width.
                    RemoteImage(
                        data.imageUrl,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // weight(1f) gives the column all the width left after the image. Because padding
            // comes first, the 56 dp minimum applies inside it, so the card is at least 56 + 2 ×
            // 16 = 88 dp tall even with no text.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp)
                    .defaultMinSize(minHeight = 56.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                if (data.description != null) {
                    Text(
                        text = data.description,
                        style = ThemeAccess.typography.body,
                        color = ThemeAccess.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }
                // showCTA already requires cta to be non-null, so the empty-string fallback below
                // only satisfies the nullable type.
                if (showCTA) {
                    Text(
                        text = data.cta ?: "",
                        color = ThemeAccess.colors.textSecondary,
                        style = ThemeAccess.typography.body,
                    )
                }
            }
        }
        // The label is placed in the outer Box, not the Row, so it overlays the bottom-end corner
        // of the whole card, 8 dp in from its edges, on top of the text column.
        if (data.showAdIndicator) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The text comes from a string resource, so it follows the device locale.
                Text(
                    text = stringResource(Strings2.adLabel),
                    modifier = Modifier
                        .border(1.dp, ThemeAccess.colors.border, RoundedCornerShape(4.dp))
                        .clip(RoundedCornerShape(4.dp))
                        .background(ThemeAccess.colors.background)
                        .padding(horizontal = 4.dp),
                    color = ThemeAccess.colors.textInverse,
                    style = ThemeAccess.typography.caption.copy(fontSize = 11.sp),
                )
            }
        }
    }
}

/**
 * Default handler used when the normal layout is called directly.
 */
private fun ignoreNormalClick(it: TAdvertisementBanner) {}

@Composable
internal fun WideAdvertisementBanner(
    modifier: Modifier = Modifier,
    data: TAdvertisementBanner,
    onClick: (TAdvertisementBanner) -> Unit = ::ignoreWideClick,
) {
    // The call to action is only shown when both its text and its action exist.
    val showCTA = remember(data.cta, data.action) { data.cta != null && data.action != null }
    val interactionSource = remember { MutableInteractionSource() }
    // Clicks and clipping work as in the normal layout. IntrinsicSize.Min makes the box as tall as
    // the minimum height of its stacked content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) { onClick(data) }
            .systemBorder(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without an image the card is text only. Because the ad label sits inside this block,
            // it is then not shown even when showAdIndicator is true.
            if (data.imageUrl != null) {
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The image spans the full card width at a fixed 96 dp height and is cropped
                    // to fill it.
                    RemoteImage(
                        data.imageUrl,
                        modifier = Modifier
                            .testTag("js_advertisement_image")
                            .height(96.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                    )
                    // The label overlays the image's bottom-start corner, whereas in the normal
                    // layout it sits at the card's bottom end.
                    if (data.showAdIndicator) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(8.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Text(
                                text = stringResource(Strings2.adLabel),
                                modifier = Modifier
                                    .border(1.dp, ThemeAccess.colors.border, RoundedCornerShape(4.dp))
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(ThemeAccess.colors.background)
                                    .padding(horizontal = 4.dp),
                                color = ThemeAccess.colors.textInverse,
                                style = ThemeAccess.typography.caption.copy(fontSize = 11.sp),
                            )
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                if (data.description != null) {
                    // The description gets one line when a call to action follows and two
                    // otherwise, ellipsized beyond that. For example, a three-line description
                    // with a call to action shows only its first line.
                    Text(
                        text = data.description,
                        style = ThemeAccess.typography.body,
                        color = ThemeAccess.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (showCTA) 1 else 2,
                    )
                }
                if (showCTA) {
                    // The 8 dp gap is added whenever the call to action shows, even if there is no
                    // description above it.
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = data.cta ?: "",
                        color = ThemeAccess.colors.textSecondary,
                        style = ThemeAccess.typography.body,
                    )
                }
            }
        }
    }
}

/**
 * Default handler used when the wide layout is called directly.
 */
private fun ignoreWideClick(it: TAdvertisementBanner) {}
