package talrino

/**
 * Contains information about the remaining time for the Noisy hint.
 *
 * @param text: the description of the timer
 * @param highlightText: timer formatted time
 */
data class TalriNoInfo(val text: String, val highlightText: String)
