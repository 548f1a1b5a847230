/*
 * Reply to a submission: status and type are always present, while failure code and message are
 * optional.
 */
package solrador

data class LanneVikStatusResponse(
    val failureCode: String?,
    val message: String?,
    val status: String,
    val type: String
)
