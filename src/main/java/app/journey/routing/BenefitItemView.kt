package app.journey.routing

import android.view.View

/**
 * The screen's own view and the view that blocks the map while it is dimmed.
 */
interface BenefitItemView {
    val view: View
    val container: View
}
