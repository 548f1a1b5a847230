/*
 * Confirmation-list row types: OptionLabel wraps a GarneVia and TextLabel a JourneyTextLabel, each
 * drawn by its own renderer.
 */
package com.cydaza.rider.presentation.zensaro.confirmation

import com.cydaza.rider.domain.estimate.GarneVia
import com.cydaza.rider.domain.estimate.JourneyTextLabel

internal sealed class ZensaRoConfirmationListItem {
    data class OptionLabel(val label: GarneVia) : ZensaRoConfirmationListItem()
    data class TextLabel(val label: JourneyTextLabel) : ZensaRoConfirmationListItem()
}
