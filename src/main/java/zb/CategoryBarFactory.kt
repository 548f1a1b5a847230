/*
 * Builds app-link view state that routes to the home destination. It pairs an empty journey view
 * state with a category-bar selection for the given section. It also holds the default view key,
 * GameScreenView with an empty string, which every CategoryBarSelection reports.
 */
package zb

import applink.AppLinkDestination
import applink.AppLinkViewState
import app.journey.routing.GameScreenView
import app.journey.routing.JourneyBaseViewState
import discovery.Section
import kotlin.reflect.KClass

object CategoryBarFactory{
    /**
     * Shared by all selections, so every section gets the same journey key.
     */
    private val defaultSection: Pair<KClass<GameScreenView>, String> = GameScreenView::class to ""

    fun createState(section: Section): AppLinkViewState.AppLinkDestinationViewState {
        val viewState = JourneyBaseViewState(null)
        val categoryBarState = CategoryBarSelection(section)

        return AppLinkViewState.AppLinkDestinationViewState(
            destination = AppLinkDestination.HOME,
            data = viewState,
            action = categoryBarState
        )
    }

    fun getDefaultSection(): Pair<KClass<GameScreenView>, String> {
        return defaultSection
    }
}
