/*
 * Status of an invitation: still pending or already used.
 */
package invitations

enum class InvitationState {
    PENDING, USED
}
