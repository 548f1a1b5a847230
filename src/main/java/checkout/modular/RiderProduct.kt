/*
 * Renders a selectable product card and a matching header. RiderProduct draws a rounded, bordered,
 * clickable box. Its border, shadow and background follow isSelected and isEnabled. It shows
 * optional tags above the caller's content, and when selected it animates a 64dp image in at the
 * card's end. The caller owns selection: the card only reports taps through onClick and redraws
 * from whatever isSelected it is given. RiderProductHeader shows a title, with or without an
 * inline icon, and an optional subtitle followed by a divider.
 */
package checkout.modular

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.design.modifiers.applyIf
import app.components.text.TextWithInlineIcon as textWithInlineIcon
import app.ui.tag.TagData
import app.ui.tag.TagRow
import com.cydaza.design.system.modifiers.brandShadow
import divider.RiderDivider
import image.RemoteImage
import resources.AppDrawables
import theme3.ThemeAccess
import kotlinx.collections.immutable.ImmutableList

/**
 * content is called with the current animated selection state, so it can lay itself out
 * differently when selected. A null or empty tags list shows no tag row.
 */
@Composable
fun RiderProduct(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    isCompact: Boolean = false,
    isSelected: Boolean,
    isEnabled: Boolean = true,
    tags: ImmutableList<TagData>?,
    onClick: () -> Unit = {},
    content: @Composable (isSelected: Boolean) -> Unit,
) {

    // mergeDescendants = false reports the selected and disabled states for this node without
    // folding the children's semantics into it.
    val semanticsModifier = modifier
        .semantics(mergeDescendants = false) {
            selected = isSelected
            if (!isEnabled) disabled()
        }
        .fillMaxWidth()

    // Selected styling needs both flags, so a selected but disabled card keeps the plain border.
    // The content animation and the image still follow isSelected alone.
    val border = if (isSelected && isEnabled) ThemeAccess.colors.selectedBorder else ThemeAccess.colors.border

    val borderColor = rememberUpdatedState(border)

    val background = if (isEnabled) {
        ThemeAccess.colors.enabledBackground
    } else {
        ThemeAccess.colors.disabledBackground
    }

    val backgroundColor = rememberUpdatedState(background)
    // For example, selected and enabled gives a 2dp border in selectedBorder. Selected and
    // disabled, or unselected, gives a 1dp border in border.
    val borderWidth = rememberUpdatedState(if (isSelected && isEnabled) 2.dp else 1.dp)


    // Chain order matters here. clip comes before background, border and clickable, so the fill
    // and the ripple are cut to the 16dp corners. padding comes last, so the 16dp inset sits
    // inside the border and the whole card area stays tappable. With enabled = false, clickable
    // ignores taps.
    Box(
        modifier = semanticsModifier
            .applyIf(isSelected && isEnabled) {
                brandShadow(
                    shadows = ThemeAccess.shadows.card,
                    borderRadius = 16.dp
                )
            }
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor.value)
            .border(borderWidth.value, borderColor.value, RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ThemeAccess.colors.rippleColor),
                enabled = isEnabled,
                onClick = onClick
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // isNullOrEmpty also smart-casts tags to non-null for TagRow. The 8dp spacer appears
            // only when the row does.
            if (!tags.isNullOrEmpty()) {
                TagRow(modifier = Modifier.testTag("p_tags"), tags = tags)
                Spacer(modifier = Modifier.height(8.dp))
            }

            // This Box stacks the caller's content and the regular-layout image in the same area,
            // with the image aligned to the top end over the content.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Keyed on isSelected, so each toggle calls content again with the new value and
                // animates between the old and new output.
                AnimatedContent(
                    targetState = isSelected,
                    contentAlignment = Alignment.TopEnd,
                    label = "center_image_a",
                    content = { content(it) },
                )

                // Regular layout: image in the top end corner of the content
                androidx.compose.animation.AnimatedVisibility(
                    modifier = Modifier.align(Alignment.TopEnd),
                    visible = !isCompact && isSelected,
                    enter = fadeIn() + expandIn(expandFrom = Alignment.CenterEnd),
                    exit = fadeOut() + shrinkOut(shrinkTowards = Alignment.CenterEnd),
                    label = "center_image_b",
                ) {
                    // Shown only when not compact and selected. The placeholder drawable covers
                    // both the loading and the fallback state.
                    RemoteImage(
                        modifier = Modifier.height(64.dp).width(64.dp),
                        url = imageUrl,
                        fallback = painterResource(AppDrawables.placeholder),
                        loading = painterResource(AppDrawables.placeholder),
                        contentScale = ContentScale.Crop,
                        onSuccess = null
                    )
                }
            }

        }

        // Compact layout: image vertically centered at the end of the card
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.CenterEnd),
            visible = isCompact && isSelected,
            enter = fadeIn() + expandIn(expandFrom = Alignment.CenterEnd),
            exit = fadeOut() + shrinkOut(shrinkTowards = Alignment.CenterEnd),
            label = "center_image_b",
        ) {
            // This image is aligned within the outer Box, so it centers against the whole padded
            // card height, tags included. Its visibility condition is the exact opposite of the
            // regular one on isCompact, so at most one image shows at a time.
            RemoteImage(
                modifier = Modifier.height(64.dp).width(64.dp),
                url = imageUrl,
                fallback = painterResource(AppDrawables.placeholder),
                loading = painterResource(AppDrawables.placeholder),
                contentScale = ContentScale.Crop,
                onSuccess = null
            )
        }
    }
}

/**
 * isHighlighted picks the title color. onClick is wired only when hasIcon is true.
 */
@Composable
fun RiderProductHeader(
    modifier: Modifier = Modifier,
    text: String,
    subtitle: String? = null,
    isHighlighted: Boolean = true,
    onClick: () -> Unit = {},
    hasIcon: Boolean = false
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both branches share the same color and style rule: headerTextColor when highlighted,
        // otherwise secondaryTextColor. Only the icon variant receives onClick, so without an icon
        // taps on the title do nothing.
        if (hasIcon) {
            textWithInlineIcon(
                text = text,
                textColor = if (isHighlighted) ThemeAccess.colors.headerTextColor else ThemeAccess.colors.secondaryTextColor,
                textStyle = ThemeAccess.typography.headerStyle,
                onClick = onClick,
                iconTint = ThemeAccess.colors.iconTint,
                iconRes = AppDrawables.icon
            )
        } else {
            Text(
                text = text,
                color = if (isHighlighted) ThemeAccess.colors.headerTextColor else ThemeAccess.colors.secondaryTextColor,
                style = ThemeAccess.typography.headerStyle
            )
        }

        if (subtitle != null) {

            // The subtitle keeps a minimum height of 40dp and leaves 80dp free at its end.
            Text(
                text = subtitle,
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .padding(end = 80.dp),
                color = ThemeAccess.colors.secondaryTextColor,
                style = ThemeAccess.typography.subtitleStyle,
            )
            // The spacer and the divider are drawn only with a subtitle, so a title-only header
            // ends without a divider.
            Spacer(modifier = Modifier.height(8.dp))

            RiderDivider()
        }
    }
}
