package menu3

/**
 * Visit statistics recorded for a single item.
 */
data class Visits(val totalVisits: Int, val itemId: String, val itemVisualizations: Int, val firstVisualization: Long, val hiddenByUser: Boolean) {
    /**
     * Absolute difference, so a future timestamp still counts; truncated to whole days.
     */
    fun daysSinceFirstVisualization() = Math.abs(System.currentTimeMillis() - firstVisualization) / (24 * 60 * 60 * 1000)

    companion object
}
