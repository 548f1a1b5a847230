/*
 * Describes a variant; value is what variantFor matches and setVariant stores.
 */
package experiments

interface ExperimentVariant {
    val value: String
    val description: String
    val trackingName: String
}
