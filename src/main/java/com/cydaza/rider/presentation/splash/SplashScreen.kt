package com.cydaza.rider.presentation.splash

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.request.ImageRequest as f
import coil3.size.Size
import com.cydaza.rider.R
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import modifiers.insetsPadding
import theme.AppTheme

/**
 * Splash screen with the app logo centered on a themed background.
 *
 * @param modifier Modifier applied to the root container
 * @param mode Rendering mode for dynamic footer and image support
 */
@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    mode: SplashMode = SplashMode.InitialMode
) {
    val backgroundColor = AppTheme.colors.splashBackground()

    // Children draw in order, so the foreground layer sits above the logo.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // Logo - Using drawable resource
        val logoDrawable = R.drawable.ic_new_splash_logo
        
        // Logo - positioned at center
        SplashLogo(
            drawableId = logoDrawable
        )

        // Content layer - footer and image (only for modes with dynamic content)
        SplashForeground(mode = mode)
    }
}

/**
 * Internal composable for the foreground content (footer and image).
 *
 * Handles:
 * - InitialMode: renders nothing
 * - LoadingMode: shows static footer and image content
 * - AdvertisementsMode: loads dynamic text + image, the image only once it has loaded
 */
@Composable
private fun SplashForeground(
    modifier: Modifier = Modifier,
    mode: SplashMode = SplashMode.InitialMode
) {
    // Filling the parent makes the BottomCenter alignment of the footer and image match the screen
    // bottom.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        when (mode) {
            SplashMode.InitialMode -> {
                // No footer or image - plain tinted background with logo overlay
            }

            is SplashMode.LoadingMode -> {
                SplashFooter {
                    CenteredText(text = "Integrate with Example Co")
                }
                SplashImage {
                    Image(
                        painter = rememberAsyncImagePainter(""),
                        contentDescription = null,
                        modifier = Modifier.height(160.dp),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }

            is SplashMode.AdvertisementsMode -> {
                val context = LocalContext.current
                val imageRequest = buildImageRequest(mode.imageUrl, context)
                val painter = rememberAsyncImagePainter(imageRequest)

                SplashFooter {
                    // One line with an ellipsis keeps long footer text inside the fixed-height
                    // footer.
                    Text(
                        text = mode.footerText,
                        color = AppTheme.colors.footerText(),
                        style = AppTheme.typography.footerStyle(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // SplashImage is composed only while the state is AsyncImagePainter.State.Success, so its enter
                // animation starts when that state arrives, not when the splash opens; every other
                // state leaves just the footer.
                val painterState by painter.state.collectAsState()
                // Only show the image once it has been loaded successfully
                if (painterState is AsyncImagePainter.State.Success) {
                    SplashImage {
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.height(160.dp),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the request used to load the advertisement image.
 */
private fun buildImageRequest(url: String, context: Context): f =
    f.Builder(context)
        .data(url)
        .size(Size.ORIGINAL)
        .build()

/**
 * Simple logo composable with configurable drawable resource
 */
@Composable
private fun SplashLogo(
    modifier: Modifier = Modifier,
    drawableId: Int
) {
    Image(
        painter = painterResource(id = drawableId),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * Footer composable that slides up from the bottom.
 * Renders a 96dp-high container with 16dp padding.
 */
@Composable
private fun BoxScope.SplashFooter(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Starting hidden and flipping to true after the first composition gives AnimatedVisibility a
    // false-to-true change, so the enter slide plays; starting at true would show the footer with
    // no animation.
    var visible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        visible = true
    }

    // An initial offset equal to the full height starts the footer just below its resting place,
    // so it rises into view.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(
            initialOffsetY = { it },
        ),
        modifier = modifier.align(Alignment.BottomCenter)
    ) {
        // The height includes the 16dp padding, so the content gets 96 - 2 × 16 = 64dp of height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.footerBackground())
                .insetsPadding(false)
                .height(96.dp)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

/**
 * Image container composable that slides up from the bottom with fade-in.
 * Positioned 72dp from bottom, centered horizontally.
 */
@Composable
private fun BoxScope.SplashImage(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Same false-then-true start as the footer, so the fade and slide run once when this enters
    // composition.
    var visible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        visible = true
    }

    // An offset of a quarter of the height starts the 160dp image 40dp low. With equal inset
    // padding, its 72dp bottom padding lets its lower 24dp overlap the 96dp footer, drawn on top
    // because it is placed later.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInVertically(
            initialOffsetY = { it / 4 },
        ),
        modifier = modifier
            .align(Alignment.BottomCenter)
            .insetsPadding(false)
            .padding(bottom = 72.dp)
    ) {
        content()
    }
}

/**
 * Text composable centered within the footer.
 */
@Composable
private fun CenteredText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        color = AppTheme.colors.footerText(),
        style = AppTheme.typography.footerStyle(),
        modifier = modifier,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis
    )
}
