/*
 * Both composables show one CarouselElement at a time through AnimatedContent. When the element
 * changes, the new one enters with enterFromRight while the old one leaves with exitToLeft, both
 * given 1000. JourneyCarousel draws each element with JourneyCarouselComposables.itemContent.
 * JourneySimpleCarousel draws only the element's title in a fixed-height coloured row.
 */
package app.carousel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.animation2.enterFromRight
import app.animation2.exitToLeft
import app.contactlink.AutoSizeText
import theme4.AppTheme

@Composable
internal fun JourneyCarousel(
    modifier: Modifier = Modifier,
    item: CarouselElement,
) {
    // AnimatedContent compares targetState by equality, so passing an equal CarouselElement keeps
    // the current content with no slide.
    AnimatedContent(
        targetState = item,
        modifier = modifier,
        transitionSpec = {
            enterFromRight(1000) togetherWith exitToLeft(
                1000
            )
        },
        label = "carousel",
        content = JourneyCarouselComposables.itemContent,
    )
}

/**
 * The colour defaults are read from AppTheme at composition, so callers can override either one
 * alone.
 */
@Composable
internal fun JourneySimpleCarousel(
    modifier: Modifier = Modifier,
    item: CarouselElement,
    textColor: Color = AppTheme.colors.primaryText,
    backgroundColor: Color = AppTheme.colors.background,
) {
    AnimatedContent(
        targetState = item,
        modifier = modifier,
        transitionSpec = {
            enterFromRight(1000) togetherWith exitToLeft(
                1000
            )
        },
        label = "carousel",
    ) { element ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .height(48.dp),
            horizontalArrangement = Arrangement.Absolute.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The text reads element rather than item, so the outgoing row keeps its own title
            // while it slides away; weight(1f) gives the text the row's full width.
            AutoSizeText(
                Modifier.weight(1f),
                element.title,
                textColor,
                2,
                AppTheme.typography.body,
            )
        }
    }
}
