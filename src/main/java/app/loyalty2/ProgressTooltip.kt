package app.loyalty2

import androidx.compose.runtime.Immutable

/** The text of the bubble over the loyalty progress bar. */
@Immutable
data class ProgressTooltip(val text: String)
