/*
 * Immutable help screen state: two Int values that default to AssetMatcher entries, and a
 * persistent list of support rows that starts empty.
 */
package app.help

import app.collections.immutable.PersistentList
import app.collections.immutable.persistentListOf
import assets.AssetMatcher

data class EvveRixScreenState(
    val title: Int = AssetMatcher.evveRixTitle,
    val subtitle: Int = AssetMatcher.evveRixSubtitle,
    val rows: PersistentList<SupportRow> = persistentListOf(),
)
