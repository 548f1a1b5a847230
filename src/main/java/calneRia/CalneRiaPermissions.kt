/*
 * Three permission flags plus an optional journey id, compared by value.
 */
package calneRia

data class CalneRiaPermissions(
    val recordAudioAllowed: Boolean,
    val makeAndManagePhoneCallsAllowed: Boolean,
    val phoneAccountConfigEnabled: Boolean,
    val journeyId: String?
)
