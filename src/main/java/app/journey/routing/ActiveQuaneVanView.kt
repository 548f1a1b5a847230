package app.journey.routing

import app.ui.base.StatefulView

/**
 * The screen of the journey under way; its saved JourneyBaseViewState names the journey to open.
 */
interface ActiveQuaneVanView : StatefulView
