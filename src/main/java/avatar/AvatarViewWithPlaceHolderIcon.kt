/*
 * Draws one of two avatar sources in a circle of the given size. A picked bitmap fills the circle
 * directly. A URL source puts a remote image over the placeholder icon in the same centred box.
 */
package avatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import image.RemoteImage

/**
 * A round avatar of avatarSize on backgroundColor. A picked bitmap is shown as is; a URL is loaded
 * over the tinted placeholder icon, which stays visible while loading, on error and when the URL
 * is null.
 */
@Composable
fun AvatarViewWithPlaceHolderIcon(
    modifier: Modifier = Modifier,
    @DrawableRes placeholderDrawableResId: Int,
    placeholderDrawableTint: Color,
    backgroundColor: Color,
    avatarSourceState: AvatarSourceState,
    avatarSize: Dp,
) {
    // Clipping comes before the background, so the colour and every child are cut to the circle;
    // size comes first so the circle has exactly avatarSize.
    Box(
        modifier = modifier
            .size(avatarSize)
            .clip(CircleShape)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The picked case draws no placeholder icon, because the bitmap is already in memory.
        when (avatarSourceState) {
            is AvatarSourceState.AvatarPicked -> Image(
                bitmap = avatarSourceState.bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            is AvatarSourceState.AvatarUrlSource -> {
                // The icon is composed first, so the RemoteImage composed after it in the same Box
                // lies on top and covers it.
                Icon(
                    painter = painterResource(placeholderDrawableResId),
                    contentDescription = null,
                    tint = placeholderDrawableTint
                )
                // With a null URL only the tinted icon is drawn, on the background colour.
                if (avatarSourceState.url != null) {
                    RemoteImage(
                        url = avatarSourceState.url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
