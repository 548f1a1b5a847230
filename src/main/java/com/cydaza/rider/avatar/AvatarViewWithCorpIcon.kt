/*
 * Draws a circular user avatar in Compose, with an optional corporate badge and loading ring.
 * AvatarViewWithCorpIcon stacks two boxes. The outer one is fixed at imageSize and anchors the
 * badge. The inner one is clipped to a circle, and its background and padding form the ring around
 * Avatar. AvatarViewWithCorpIconAndLoading wraps that composable in a centered Box and layers a
 * progress indicator of the same size on top.
 */
package com.cydaza.rider.avatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.avatar.Avatar
import components.avatar.AvatarCorpBadge
import progress.CircularProgressIndicator
import theme.AppTheme

/**
 * A round avatar of imageSize: a ring of bckColor, imagePadding wide, around the user's image (or
 * the placeholder drawable while there is no image) on imageBckColor. With showBage the corporate
 * badge, badgeSize wide, sits on the bottom end of the ring.
 */
@Composable
fun AvatarViewWithCorpIcon(
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int,
    bckColor: Color,
    imageBckColor: Color,
    urlAvatar: String?,
    imageSize: Dp = 48.dp,
    imagePadding: Dp = 2.dp,
    showBage: Boolean,
    badgeSize: Dp = 16.dp,
    onClick: () -> Unit = {},
) {
    // The outer box sets the size for everything inside. The badge is aligned against this box's
    // corner, outside the circle clip, so it is not cut off.
    Box(modifier = modifier.size(imageSize), contentAlignment = Alignment.Center) {
        // The modifier order matters. Clipping before background makes the colour circular, and
        // padding after background shrinks the content so that bckColor shows as a ring. With the
        // defaults the image area is 48 − 2×2 = 44 dp across.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(bckColor)
                .padding(imagePadding),
            contentAlignment = Alignment.Center,
        ) {
            // Avatar fills the padded area. The placeholder image is cropped to fill that same
            // area, and the parent clip keeps it round.
            Avatar(
                modifier = Modifier.fillMaxSize(),
                placeholder = {
                    Image(
                        painter = painterResource(placeholder),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                },
                backgroundColor = imageBckColor,
                imageUrl = urlAvatar,
                onClick = onClick,
            )
        }
        // Declared after the inner box, so the badge is drawn above both the ring and the image.
        if (showBage) {
            AvatarCorpBadge(
                modifier = Modifier
                    .size(badgeSize)
                    .align(Alignment.BottomEnd),
            )
        }
    }
}

/**
 * The same avatar as AvatarViewWithCorpIcon; while isLoading a progress ring is drawn over it.
 */
@Composable
fun AvatarViewWithCorpIconAndLoading(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int,
    bckColor: Color,
    imageBckColor: Color,
    urlAvatar: String?,
    imageSize: Dp = 48.dp,
    imagePadding: Dp = 2.dp,
    showBage: Boolean,
    badgeSize: Dp = 16.dp,
    onClick: () -> Unit = {},
) {
    // The caller's modifier goes on this wrapper. The inner avatar keeps its default Modifier and
    // is sized only by imageSize.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AvatarViewWithCorpIcon(
            placeholder = placeholder,
            bckColor = bckColor,
            imageBckColor = imageBckColor,
            urlAvatar = urlAvatar,
            imageSize = imageSize,
            imagePadding = imagePadding,
            showBage = showBage,
            badgeSize = badgeSize,
            onClick = onClick,
        )
        // Drawn after the avatar so the ring sits on top. Giving it imageSize lines it up with the
        // avatar's outer edge.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(imageSize),
                color = AppTheme.colors.accent,
            )
        }
    }
}
