/*
 * Renders a centred error block on the theme background. The block stacks an optional remote
 * image, an optional title and a required subtitle in a Column, and the caller can change its
 * vertical arrangement. Each optional part adds its own spacing, so when that part is null its
 * gaps disappear too.
 */
package app.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.imageloader.ImageSource
import app.ui.compose.previewPlaceholder
import com.cydaza.rider.R
import image.RemoteImage
import theme3.CydazaThemeAccess

@Composable
public fun CheckoutError(
    modifier: Modifier = Modifier,
    image: ImageSource?,
    title: String?,
    subtitle: String,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
) = Column(
    verticalArrangement = verticalArrangement,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = modifier.background(CydazaThemeAccess.colors.background),
) {
    // When the image is null, neither the image nor its 8dp and 24dp spacers are drawn, so the
    // title or subtitle moves up to the top.
    if (image != null) {
        Spacer(Modifier.height(8.dp))
        // The no-location drawable is both the fallback when loading fails and the preview
        // placeholder. The test tag lets UI tests find the image.
        RemoteImage(
            url = image.value,
            contentDescription = null,
            modifier = Modifier
                .testTag("co_error_image")
                .height(120.dp),
            error = painterResource(R.drawable.ic_no_location_error),
            placeholder = previewPlaceholder(R.drawable.ic_no_location_error),
        )
        Spacer(Modifier.height(24.dp))
    }
    if (title != null) {
        Text(
            title,
            Modifier.padding(horizontal = 16.dp),
            color = CydazaThemeAccess.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = CydazaThemeAccess.typography.title,
        )
        Spacer(Modifier.height(8.dp))
    }
    Text(
        subtitle,
        Modifier.padding(horizontal = 16.dp),
        color = CydazaThemeAccess.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = CydazaThemeAccess.typography.body,
    )
    // A 16dp gap always follows the subtitle, even when nothing above it was drawn.
    Spacer(Modifier.height(16.dp))
}
