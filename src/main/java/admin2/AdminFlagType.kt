/*
 * Lists the three flag kinds that AdminFlagsStore resolves to a Boolean.
 */
package admin2

enum class AdminFlagType {
    ForceNextConfirmPickup,
    ForcePolling,
    EnableApiErrors
}
