/*
 * The two states an invitation can be in: pending or used.
 */
package com.cydaza.rider.domain.invitations

enum class InvitationState {
    PENDING, USED
}
