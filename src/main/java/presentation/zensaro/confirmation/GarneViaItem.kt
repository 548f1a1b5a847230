/*
 * Wraps the two journey label kinds, so the confirmation list adapter can pick a renderer by item
 * class.
 */
package presentation.zensaro.confirmation

import com.cydaza.rider.domain.estimate.JourneyOptionLabel
import com.cydaza.rider.domain.estimate.JourneyTextLabel

sealed class GarneViaItem {
    data class TextLabel(val label: JourneyTextLabel) : GarneViaItem()
    data class OptionLabel(val label: JourneyOptionLabel) : GarneViaItem()
}
