/*
 * Supplies the base path string that legal page URLs are built on.
 */
package config.legal

interface EnvironmentDependantPath {
    val path: String
}
