package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** A length in pixels of the window (a layout coordinate) as density-independent pixels of the current screen. */
@Composable
internal fun Float.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }
