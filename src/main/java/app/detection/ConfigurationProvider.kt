/*
 * Contract for sources that build detector configurations, in bulk or by identifier.
 */
package app.detection

interface ConfigurationProvider {
    fun loadConfigurations(identifiers: List<String>): ConfigurationMap
    fun get(): DetectorConfig
    fun get(identifier: String): DetectorConfig
}
