/*
 * Lays out the capture help items as a horizontal pager whose neighbouring pages peek in at the
 * sides. HelpCarousel remembers one PagerState sized to the item list and, for each page index,
 * builds a HelpCarouselPage from the items and that same state. The page looks up its item and
 * draws it in a card. carouselTransition reads the shared state's current page and offset fraction
 * to scale and fade that card.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.graphics.graphicsLayer
import kotlin.math.absoluteValue
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * Content of a single help carousel page: a card with the item's image, title and subtitle.
 */
@ExperimentalFoundationApi
private class HelpCarouselPage(
    private val items: List<HelpCarouselItem>,
    private val pagerState: PagerState
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: PagerScope, index: Int) {
        // The pager's page count is items.size, so the index stays within the list.
        val carouselItem = items[index]
        val modifier = Modifier.carouselTransition(index, pagerState)

        Card(modifier = modifier) {
            // A null contentDescription leaves the image without a spoken description.
            Image(
                painter = carouselItem.image,
                contentDescription = null
            )
            // The title and subtitle each stop at two lines and end in an ellipsis.
            Text(
                text = carouselItem.title,
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 4.dp)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.titleStyle
            )
            Text(
                text = carouselItem.subtitle,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                textAlign = TextAlign.Center,
                style = IncodeTheme.typography.subtitleStyle
            )
        }
    }
}

/** The capture help pages, swiped sideways, the neighbours of the current page peeking in. */
@ExperimentalFoundationApi
@Composable
internal fun HelpCarousel(modifier: Modifier = Modifier, items: List<HelpCarouselItem>) {
    // The page count is read from the list through a lambda, so an empty list gives no pages.
    val pagerState = rememberPagerState(initialPage = 0) { items.size }
    // The 32dp horizontal padding narrows each page, so the neighbouring pages show at the edges.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 32.dp),
        pageSpacing = 16.dp,
        pageContent = { index -> HelpCarouselPage(items, pagerState).invoke(this, index) },
    )
}

/** Shrinks and fades a page as it moves away from the centre of the pager. */
@ExperimentalFoundationApi
internal fun Modifier.carouselTransition(page: Int, pagerState: PagerState): Modifier = graphicsLayer {
    // The offset is the page's distance from the scroll position, capped at 1. For example,
    // currentPage 2, page 3 and fraction 0.4 give |−1+0.4| = 0.6, so scale is 0.91 and alpha is
    // 0.7. Pages one or more positions away stay at 0.85 scale and 0.5 alpha.
    val offset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue.coerceIn(0f, 1f)
    val scale = 1f - 0.15f * offset
    scaleX = scale
    scaleY = scale
    alpha = 1f - 0.5f * offset
}
