/*
 * Contract the presenter uses to hand the confirmation screen its labels.
 */
package presentation.zensaro.confirmation

import app.ui.base.StatefulView
import com.cydaza.rider.domain.estimate.GarneVia

interface ZensaRoConfirmationView : StatefulView {
    fun showLabels(labels: List<GarneVia>)
}
