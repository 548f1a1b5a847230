/*
 * Shows a full-screen pickup-spot photo with a marker tip and a bottom card laid over it.
 * PickupImageScreen stacks its children in one Box, so later children draw on top: the photo
 * first, then the tip, then the footer. PickUpImage starts loading the URL through Coil and
 * watches the painter's state. It shows the photo only after a successful load and a Placeholder
 * in every other state. The footer's button passes its click straight to the caller's onClick.
 */
package pickup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import imagescale.ImageScale
import com.cydaza.rider.R
import app.design.buttons.PrimaryButton
import coil3.compose.AsyncImagePainter as ImageLoadState
import coil3.compose.rememberAsyncImagePainter as rememberImagePainter
import placeholder.Placeholder
import app.imageloader.toProperties
import theme.AppTheme
import coil3.network.httpHeaders as addHeaders
import imagescale.scale
import app.collections.immutable.ImmutableMap2

@Composable
internal fun PickUpFooter(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // Clip comes before background so the fill follows the shape. Only the top corners are
    // rounded, so the card meets the bottom edge squarely. Padding comes after background, so the
    // 16dp sits inside the filled area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .background(AppTheme.colors.surface())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.my_origin_photo_detail_title),
            color = AppTheme.colors.textPrimary(),
            style = AppTheme.typography.title(),
        )

        // Long caller text is cut off with an ellipsis after the second line, which keeps the
        // footer's height bounded.
        Text(
            text = text,
            color = AppTheme.colors.textSecondary(),
            style = AppTheme.typography.body(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrimaryButton(
            text = stringResource(id = R.string.generic_got_it),
            onClick = onClick,
        )
    }
}

@Composable
internal fun PickUpImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    headers: ImmutableMap2<String, String>?,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val ctx = LocalContext.current
        // The request is rebuilt on each recomposition. A null headers map is skipped the same way
        // an empty one is. The scale setting uses ImageScale.AUTO.
        val request = ImageRequestBuilder(ctx)
            .data(imageUrl)
            .also {
                // Headers are only attached when there is at least one
                headers?.takeIf { map -> !map.isEmpty() }?.let { nonEmtpyHeaders ->
                    it.addHeaders(toProperties(nonEmtpyHeaders))
                }
            }
            .scale(ImageScale.AUTO)
            .build()

        // The painter is remembered across recompositions and loads the request's data. The state
        // it exposes drives the branch below.
        val imagePainter = rememberImagePainter(model = request)

        // Collecting the state as Compose state makes the Box recompose when loading moves on, for
        // example from loading to success.
        val imageState by imagePainter.state.collectAsState()

        // Any state other than Success keeps the Placeholder showing, so a failed load looks the
        // same as one still in progress. On success, Crop fills the whole Box and trims whatever
        // overflows.
        when (imageState) {
            is ImageLoadState.State.Success -> {
                Image(
                    painter = imagePainter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            else -> {
                Placeholder(padding = 0.dp)
            }
        }
    }
}

/**
 * The caption uses the surface color, not a text color, and sits 8dp below a 56dp circle with a 60
 * percent opaque surface fill.
 */
@Composable
internal fun PickUpImageTip(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(56.dp)
                .background(AppTheme.colors.surface().copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_pickup_poi),
                contentDescription = null,
            )
        }

        Text(
            text = stringResource(
                id = R.string.my_origin_photo_marker_title,
            ),
            color = AppTheme.colors.surface(),
            style = AppTheme.typography.body(),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun PickupImageScreen(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    footerText: String?,
    headers: ImmutableMap2<String, String>? = null,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // With a null URL no image or Placeholder is composed at all, but the tip and footer still
        // appear.
        if (imageUrl != null) {
            PickUpImage(imageUrl = imageUrl, headers = headers)
        }

        // A vertical bias of 0.25 puts the tip below center. In an 800px Box with a 100px tip, the
        // offset is (800 - 100) / 2 × 1.25 = 437.5px, compared with 350px when centered.
        PickUpImageTip(Modifier.align(BiasAlignment(verticalBias = 0.25f, horizontalBias = 0f)))

        // The footer is the last child, so it draws above the photo and tip. A null footerText is
        // shown as empty text.
        PickUpFooter(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = footerText ?: "",
            onClick = onClick,
        )
    }
}
