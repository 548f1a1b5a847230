/*
 * Combines toolbar, NorveZoView, text view, benefit item and map layout access with the root view.
 */
package app.journey.routing

import android.view.View
import app.map.MapLayoutViews
import ui.toolbar.ToolbarHolder

interface ScreenView : ToolbarHolder, NorveZoViewHolder, TextViewProvider, BenefitItemView, MapLayoutViews {

    fun getRootView(): View
}
