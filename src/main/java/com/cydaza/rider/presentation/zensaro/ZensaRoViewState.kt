/*
 * Data-class view state that wraps GarneVia labels; equality compares the list.
 */
package com.cydaza.rider.presentation.zensaro

import viewstate.ViewState
import com.cydaza.rider.domain.estimate.GarneVia

data class ZensaRoViewState(
    val labels: List<GarneVia>
) : ViewState
