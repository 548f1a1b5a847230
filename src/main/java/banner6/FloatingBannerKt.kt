/*
 * Draws a rounded, shadowed banner card in Compose, or a grey skeleton of it while data is
 * pending. FloatingBanner chooses between the two layouts using isPlaceholder. The content layout
 * places an optional remote icon, a title and description column, an optional local image and a
 * trailing interaction element in a row. Every per-style visual choice comes from the private
 * BannerStyle extension properties at the bottom; each is a when expression over the same six
 * styles with no else, so adding a style needs a branch in each.
 */
package banner6

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import banner6.BannerStyle.*

import com.cydaza.design.system.modifiers.brandShadow
import com.cydaza.rider.R

import app.design.modifiers.applyIf

import image.RemoteImage

import progress.CircularProgressIndicator

import theme4.AppTheme

import ui.placeholder.Placeholder

/**
 * Every argument is optional; with all defaults it draws an empty LOYALTY_NEUTRAL card that
 * ignores taps. When isPlaceholder is true, every other argument, isLoading included, is ignored.
 */
@Composable
public fun FloatingBanner(modifier: Modifier = Modifier, style: BannerStyle = BannerStyle.LOYALTY_NEUTRAL, title: String? = null, description: String? = null, iconUrl: String? = null, @DrawableRes iconRes: Int? = null, moreInfoText: String? = null, onClick: (() -> Unit)? = null, isLoading: Boolean = false, isPlaceholder: Boolean = false) {
    if (isPlaceholder) {
        PlaceholderFloatingBanner(modifier)
    } else {
        // Arguments are passed by position and in a different order from this function's own
        // parameters, so they must follow ContentFloatingBanner's signature, where moreInfoText
        // comes second.
        ContentFloatingBanner(modifier, style, moreInfoText, iconUrl, title, description, iconRes, onClick, isLoading)
    }
}

/**
 * Modifier order matters. The horizontal padding comes first, so it insets the card from its
 * parent. The shadow comes before the clip, so the clip does not cut it off. The clip comes before
 * clickable and background, so the ripple and the fill are rounded. The last 16dp padding spaces
 * the content inside the fill. clickable needs a non-null lambda, so a missing onClick becomes an
 * empty one, and enabled keeps that case inert.
 */
@Composable
private fun ContentFloatingBanner(modifier: Modifier = Modifier, style: BannerStyle, moreInfoText: String?, iconUrl: String?, title: String?, description: String?, iconRes: Int?, onClick: (() -> Unit)?, isLoading: Boolean) {
    // Null for ASSET_SHARING and POSITIVE, which then get no border step.
    val borderColor = style.borderColor
    // With a more-info button the click goes to the button, not to the whole banner
    val isClickable = onClick != null && moreInfoText == null
    // Keyed on style, so the radius is looked up again only when the style changes. The same value
    // feeds the shadow, the clip and the border so that their outlines match.
    val cornerRadius = remember(style) { style.cornerRadius }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = style.horizontalPadding)
            .brandShadow(AppTheme.shadows.medium, cornerRadius)
            .clip(RoundedCornerShape(cornerRadius))
            .applyIf(borderColor != null) {
                border(1.dp, borderColor!!, RoundedCornerShape(cornerRadius))
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = AppTheme.colors.ripple),
                enabled = isClickable,
                onClick = onClick ?: {}
            )
            .background(style.backgroundColor)
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The 16dp gap is added only together with the icon, so without iconUrl the text starts
        // right at the card's inner padding.
        iconUrl?.let {
            RemoteImage(it, null, Modifier.size(48.dp))
            Spacer(Modifier.width(16.dp))
        }
        // The outer row aligns to Top, but this row centres itself and its children vertically.
        // This keeps text and trailing controls centred against the 48dp icon.
        Row(
            modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text whatever width remains after the spacer, image and
            // trailing element, so long text wraps instead of pushing them out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                // The title has no line limit, so a long title grows the card's height.
                title?.let {
                    Text(
                        text = it,
                        style = style.titleTextStyle,
                        color = style.titleColor
                    )
                }
                // Limited to two lines, with an ellipsis after that.
                description?.let {
                    Text(
                        text = it,
                        style = AppTheme.typography.caption,
                        color = style.descriptionColor,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // This spacer is always drawn, even when no image or trailing element follows it, so
            // the text stops 16dp short of the inner padding edge.
            Spacer(Modifier.width(16.dp))
            // ContentScale.Inside shrinks a larger drawable to fit 40dp but never enlarges a
            // smaller one.
            iconRes?.let {
                Image(
                    modifier = Modifier.size(40.dp),
                    painter = painterResource(it),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Inside
                )
            }
            InteractionBlock(style, onClick, moreInfoText, isLoading)
        }
    }
}

/**
 * Draws nothing without onClick. With moreInfoText it draws a button that owns the click.
 * Otherwise it draws a chevron with no handler of its own, and taps on it reach the card's
 * clickable, which isClickable enables in exactly that case.
 */
@Composable
private fun InteractionBlock(style: BannerStyle, onClick: (() -> Unit)?, moreInfoText: String?, isLoading: Boolean) {
    if (onClick != null) {
        if (moreInfoText != null) {
            MoreInfoButton(onClick, moreInfoText, isLoading)
        } else {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.ic_right_small_arrow),
                contentDescription = null,
                tint = style.chevronTint
            )
        }
    }
}

/**
 * All Material elevations are zeroed so that the brandShadow is the only shadow. Its 8dp radius
 * matches the button's shape.
 */
@Composable
private fun MoreInfoButton(onClick: () -> Unit, text: String, isLoading: Boolean) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .height(44.dp)
            .brandShadow(AppTheme.shadows.small, 8.dp),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp
        ),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AppTheme.colors.actionBackground,
            contentColor = AppTheme.colors.actionContent
        ),
        contentPadding = PaddingValues(horizontal = 10.dp)
    ) {
        // The spinner replaces the label, so the button narrows to fit it. The button is not
        // disabled here, so taps still call onClick while loading.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp)
        } else {
            Text(
                text = text,
                style = AppTheme.typography.button,
                color = AppTheme.colors.actionContent,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Uses fixed 16dp padding and corners regardless of style, which matches every style except
 * ASSET_SHARING. It has no click handling.
 */
@Composable
private fun PlaceholderFloatingBanner(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .brandShadow(AppTheme.shadows.medium, 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(AppTheme.colors.placeholderBackground)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Placeholder(width = 48.dp, height = 48.dp, color = AppTheme.colors.placeholder)
        Spacer(Modifier.width(16.dp))
        Placeholder(width = 104.dp, height = 16.dp, color = AppTheme.colors.placeholder)
    }
}

/**
 * Composable because two branches read AppTheme colours; the four loyalty styles use fixed colours
 * instead.
 */
private val BannerStyle.backgroundColor: Color @Composable get() {
    return when(this) {
        LOYALTY_NEUTRAL -> Color(0xFFF3EDFF)
        LOYALTY_GOLD -> Color(0xFFFFF5DE)
        LOYALTY_SILVER -> Color(0xFFF7F7FC)
        LOYALTY_BRONZE -> Color(0xFFFEF0EA)
        ASSET_SHARING -> AppTheme.colors.actionBackground
        POSITIVE -> AppTheme.colors.positiveBackground
    }
}

/**
 * Not composable, since it returns only fixed colours or null, and null means no border.
 */
private val BannerStyle.borderColor: Color? get() {
    return when(this) {
        LOYALTY_NEUTRAL -> Color(0xFF7145D6)
        LOYALTY_GOLD -> Color(0xFFF3AF13)
        LOYALTY_SILVER -> Color(0xFFADADD6)
        LOYALTY_BRONZE -> Color(0xFFFFBE9E)
        ASSET_SHARING -> null
        POSITIVE -> null
    }
}

/**
 * Not composable, which lets ContentFloatingBanner compute it inside remember.
 */
private val BannerStyle.cornerRadius: Dp get() {
    return when(this) {
        LOYALTY_NEUTRAL, LOYALTY_GOLD, LOYALTY_SILVER, LOYALTY_BRONZE, POSITIVE -> 16.dp
        ASSET_SHARING -> 8.dp
    }
}

private val BannerStyle.horizontalPadding: Dp get() {
    return when(this) {
        LOYALTY_NEUTRAL, LOYALTY_GOLD, LOYALTY_SILVER, LOYALTY_BRONZE, POSITIVE -> 16.dp
        ASSET_SHARING -> 8.dp
    }
}

private val BannerStyle.titleColor: Color @Composable get() {
    return when(this) {
        LOYALTY_NEUTRAL, LOYALTY_SILVER, ASSET_SHARING -> AppTheme.colors.textPrimary
        LOYALTY_GOLD -> AppTheme.colors.loyaltyGoldText
        LOYALTY_BRONZE -> Color(0xFFC66F42)
        POSITIVE -> AppTheme.colors.positiveText
    }
}

private val BannerStyle.titleTextStyle: TextStyle @Composable get() {
    return when(this) {
        ASSET_SHARING -> AppTheme.typography.titleSmall
        LOYALTY_NEUTRAL, LOYALTY_GOLD, LOYALTY_SILVER, LOYALTY_BRONZE, POSITIVE -> AppTheme.typography.titleMedium
    }
}

private val BannerStyle.descriptionColor: Color @Composable get() {
    return when(this) {
        LOYALTY_NEUTRAL, LOYALTY_SILVER, ASSET_SHARING -> AppTheme.colors.textSecondary
        // Three styles reuse titleColor, so changing a title colour changes their description
        // colour too.
        LOYALTY_GOLD, LOYALTY_BRONZE, POSITIVE -> titleColor
    }
}

private val BannerStyle.chevronTint: Color @Composable get() {
    return when(this) {
        LOYALTY_NEUTRAL, LOYALTY_SILVER -> AppTheme.colors.iconDefault
        // Gold and bronze chevrons follow titleColor, so they change along with the title.
        LOYALTY_GOLD, LOYALTY_BRONZE -> titleColor
        ASSET_SHARING -> Color(0xFF979FBD)
        POSITIVE -> AppTheme.colors.positiveIcon
    }
}
