/*
 * Supplies the composable pieces a journey carousel renders: a per-element layout and a fixed
 * placeholder for the searching state. itemContent lays out the title above a 72 dp row holding
 * the description and a 56 dp image. It picks a local drawable or a remote URL according to the
 * element variant. searchingStateContent builds a Local element with the searching drawable and
 * passes it to JourneyCarousel.
 */
package app.carousel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import image.RemoteImage
import resources.AppDrawables
import theme3.CydazaThemeAccess

object JourneyCarouselComposables {
    /**
     * Takes an AnimatedContentScope receiver, so it can only be invoked from within animated
     * content; the column gets the theme background and 16 dp side padding, with 8 dp between
     * title and row.
     */
    val itemContent: @Composable
        (AnimatedContentScope.(CarouselElement) -> Unit) = { element ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CydazaThemeAccess.colors.background)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Absolute.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = element.title,
                    color = CydazaThemeAccess.colors.textPrimary,
                    style = CydazaThemeAccess.typography.title
                )

                // The fixed 72 dp height keeps every row the same size whether or not an image is
                // present or the description is short.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(72.dp),
                    horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 lets the description take the width left after the image; text
                    // beyond three lines is cut with an ellipsis.
                    Text(
                        text = element.description,
                        modifier = Modifier.weight(1f),
                        color = CydazaThemeAccess.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = CydazaThemeAccess.typography.body
                    )

                    when (element) {
                        is CarouselElement.Local -> {
                            // A null resource or URL renders nothing, leaving the description the
                            // full row width.
                            element.resource?.let {
                                Image(
                                    painter = painterResource(id = it),
                                    contentDescription = null,
                                    modifier = Modifier.size(56.dp)
                                )
                            }
                        }

                        is CarouselElement.Remote -> {
                            element.imageUrl?.let {
                                RemoteImage(
                                    url = it,
                                    contentDescription = null,
                                    modifier = Modifier.size(56.dp)
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * The element has an empty id and step 1; its title and description are fixed Spanish text,
     * not string resources.
     */
    val searchingStateContent: @Composable (() -> Unit) = {
        JourneyCarousel(
            item = CarouselElement.Local(
                id = "",
                step = 1,
                repeatable = false,
                title = "BUSCANDO...",
                description = "Esperamos asignarte un conductor en menos de 1 minuto",
                resource = AppDrawables.journeySearching
            )
        )
    }
}
