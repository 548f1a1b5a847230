package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.graphics.painter.Painter

/** One page of the capture help: a picture of the problem, its title and what to do. */
internal data class HelpCarouselItem(
    val image: Painter,
    val title: String,
    val subtitle: String,
)
