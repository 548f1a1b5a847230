/*
 * Pairs an experiment name with its variant; as a plain class, it compares by identity.
 */
package analytics2

class Experiment(
        val name: String,
        val variant: String,
)
