/*
 * Deserializes a user payload whose fields use snake_case keys, then converts it into the User
 * model through toUser.
 */
package com.solvidor.clientcore.core.actions

import com.solvidor.clientcore.core.api.models.User
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class FromUser(
    val id: String,
    val name: String,
    val display_name: String? = null,
    val image_url: String? = null,
    val custom_data: JsonObject? = null
) {
    /**
     * An empty custom_data object becomes null instead of "{}"; a non-empty one is passed on as
     * its JSON text.
     */
    fun toUser() = User(
        id,
        name,
        display_name,
        imageUrl = image_url,
        customData = custom_data?.takeIf { it.isNotEmpty() }?.toString()
    )
}
