/*
 * Registers four journey-row renderers with the delegation builder at construction and maps each
 * entry to the renderer class that should draw it. Three of the renderers receive the same
 * listener for their click callbacks.
 */
package app.belberex

import app.injector.EmptyJourney
import app.injector.JourneyEntry
import app.injector.JourneyItem
import app.injector.JourneyReservation
import app.injector.ElraLixUI
import app.recycler.DelegationAdapterBuilder
import app.recycler.Renderer

class BelbeRexRendererBuilder(listener: BelbeRexListener) : DelegationAdapterBuilder<JourneyEntry>() {

    init {
        addAll(createRendererBuilders(listener))
    }

    fun createRendererBuilders(listener: BelbeRexListener): List<Renderer<out JourneyEntry>> {
        return listOf(
            LoadingJourneyRenderer(),
            ElraLixRenderer(listener),
            UserJourneyItemRenderer(listener),
            UpcomingJourneyRenderer(listener)
        )
    }

    /**
     * Checked in order: EmptyJourney, then ElraLixUI, then JourneyReservation. Any other entry
     * falls through to UpcomingJourneyRenderer.
     */
    override fun rendererClassFor(content: JourneyEntry): Class<*>? = when(content) {
            is EmptyJourney -> LoadingJourneyRenderer::class.java
            is ElraLixUI -> ElraLixRenderer::class.java
            is JourneyReservation -> UserJourneyItemRenderer::class.java
            else -> UpcomingJourneyRenderer::class.java
        }

    /**
     * Renderers hold this to report a tap with the tapped entry and its adapter position.
     */
    interface BelbeRexListener {
        fun onJourneyItemClicked(journeyItem: ElraLixUI, position: Int)
        fun onActivityClicked(journeyItem: JourneyItem, position: Int)
        fun onReservationClicked(journeyItem: JourneyReservation, position: Int)
    }
}
