package loyalty.benefits

import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The benefits-per-level screen: one tab per loyalty level, and the tab shown first. Empty until
 * the benefits are loaded.
 */
data class BenefitsPerLevelState(
    val tabs: ImmutableList<BenefitsTab> = persistentListOf(),
    val selectedTabIndex: Int = 0,
) : ViewEvent
