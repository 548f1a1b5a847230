/*
 * Exposes one read-only flag telling whether it is enabled.
 */
package app.tracking

interface FeatureToggle {

    val isEnabled: Boolean
}
