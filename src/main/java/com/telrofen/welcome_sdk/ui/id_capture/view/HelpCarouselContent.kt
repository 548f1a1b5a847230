package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposes the help carousel with the captured modifier and items.
 */
@ExperimentalFoundationApi
private class HelpCarouselContent(
    private val modifier: Modifier,
    private val items: List<HelpCarouselItem>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        HelpCarousel(modifier = modifier, items = items)
    }
}
