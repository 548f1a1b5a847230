/*
 * Three quality levels, used as the consumption screen's expense type.
 */
package app.consumption2

internal enum class QualityLevel {
    FULL, REGULAR, LOW
}
