/*
 * Draws a circular, clickable avatar that shows a remotely loaded image once it has loaded and a
 * placeholder otherwise, with an optional badge overlaid. The caller's decorator receives the
 * shadow, clip and click chain before the background color is added, so the decorator's result
 * decides the circle's shape and its touch area.
 */
package components.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.cydaza.design.system.modifiers.brandShadow
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import coil3.size.Scale as ImageScale
import theme.AppTheme

@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = { AvatarPlaceholder() },
    backgroundColor: Color = AppTheme.colors.avatarBackground,
    decorator: @Composable (modifier: Modifier) -> Modifier = { it },
    imageUrl: String? = null,
    onClick: () -> Unit = {},
    badge: (@Composable BoxScope.() -> Unit)? = null
) {
    // The outer box only stacks the avatar circle and the badge, and the caller's modifier is
    // applied here rather than to the circle itself.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The chain handed to the decorator clips to a circle before clickable, so the ripple
        // stays circular; the background is then added to whatever the decorator returns, and it
        // stays circular only if that modifier keeps the clip.
        Box(
            modifier = decorator(
                Modifier
                    .brandShadow(AppTheme.shadows.brand, 32.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = AppTheme.colors.ripple
                        ),
                        onClick = onClick
                    )
            ).background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // Null and empty URLs both skip loading altogether and show the placeholder without
            // creating a painter.
            if (!imageUrl.isNullOrEmpty()) {
                val painter = rememberAsyncImagePainter(
                    ImageRequestBuilder(LocalContext.current)
                        .data(imageUrl)
                        .scale(ImageScale.FILL)
                        .build()
                )

                // Collecting the painter's state recomposes this block on each change; every state
                // except Success falls to the placeholder, so a failed load looks the same as a
                // missing URL.
                when (painter.state.collectAsState().value) {
                    is AsyncImagePainter.State.Success -> {
                        // Crop fills the circle while keeping the image's aspect ratio, trimming
                        // whatever overflows.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop
                        )
                    }
                    else -> {
                        placeholder()
                    }
                }
            } else {
                placeholder()
            }
        }
        // Invoked in the outer BoxScope after the circle, the badge is drawn on top of it and is
        // centered unless it aligns itself through BoxScope.
        badge?.invoke(this)
    }
}
