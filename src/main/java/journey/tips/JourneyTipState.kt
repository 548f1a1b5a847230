package journey.tips

import app.collections.immutable.a_2
import app.collections.immutable.f

/**
 * Every field has a default, so an empty state can be built with no arguments.
 */
data class JourneyTipState(
    val header: String? = null,
    val description: String? = null,
    val tips: f<TipUI> = a_2.a(),
    val isTipConsolidated: Boolean = false
)
