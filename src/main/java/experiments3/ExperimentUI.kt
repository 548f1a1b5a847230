/*
 * Plain row model for one experiment, already reduced to display strings.
 */
package experiments3

data class ExperimentUI(
    val key: String,
    val variant: String,
    val description: String,
    val isOverriden: Boolean
)
