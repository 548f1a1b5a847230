package app.detection

/**
 * Result of [ConfigurationProvider.loadConfigurations], containing the set of configurations
 * associated to each object identifier.
 *
 * This object can indicate if none, all or some configurations loaded are valid.
 */
class ConfigurationMap(
    val configurations: Map<String, DetectorConfig>
) {
    /**
     * @return `true` if all configurations are considered valid, `false` otherwise.
     */
    val isAllValid: Boolean = configurations.count { it.value.isNotRectangles } == configurations.size

    /**
     * @return `true` if no configurations are considered valid, `false` otherwise.
     */
    val noneValid: Boolean = !isAllValid && configurations.count { it.value.isNotRectangles } == 0

    /**
     * @return `true` if some configurations are considered valid, `false` otherwise.
     */
    val isPartiallyValid: Boolean = !isAllValid && !noneValid

    /**
     * Filters the current configurations by means of a set of document IDs, retrieving
     * a new configurations map with only those that are included in the filter.
     *
     * @param identifiers Document IDs to filter.
     *
     * @return Filtered set of configurations.
     */
    fun filterConfigurations(identifiers: List<String>) =
        ConfigurationMap(configurations.filter { config -> identifiers.contains(config.key) })
}
