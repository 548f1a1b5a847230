/*
 * Holds an estimate's message text together with its list of slots.
 */
package demand.estimate

data class EstimatedUserDemandInformation(
    val message: String,
    val slots: List<EstimatedUserDemandSlot>
)
