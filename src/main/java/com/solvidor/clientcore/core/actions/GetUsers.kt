/*
 * Page of users from a listing response: embedded GetUser entries plus page navigation links.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class GetUsers(val _embedded: UsersEmbedded, val _links: PageNavigationLinks): ApiResponse {
    @Serializable
    data class UsersEmbedded(val users: List<GetUser>)
}
