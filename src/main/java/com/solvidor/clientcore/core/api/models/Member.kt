/*
 * Describes a member and builds one from a GetMember action response.
 */
package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.core.actions.GetMember

public data class Member(
    val id: String,
    val state: MemberState,
    val user: User? = null,
    val channel: MemberChannel? = null,
    val timestamp: MemberTimestamp? = null
) {
    public companion object {
        /**
         * Fills only id, state and user; user is null when _embedded or its user is null, and
         * channel and timestamp keep their null defaults.
         */
        internal operator fun invoke(response: GetMember) = Member(
            id = response.id,
            state = response.state,
            user = response._embedded?.user?.toUser()
        )
    }
}
