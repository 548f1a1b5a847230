package com.solvidor.clientcore.core.api.models

/**
 * Represents a user in the system.
 *
 * @property id User unique identifier.
 * @property name Username.
 * @property displayName Display name suitable for user interfaces.
 * @property channels Channels for this user.
 * @property timestamp Timestamps for this user.
 * @property imageUrl Image URL related to this user.
 * @property customData Custom String data for this user.
 */
public data class User(
    val id: String,
    val name: String,
    val displayName: String? = null,
    val channels: UserChannels? = null,
    val timestamp: UserTimestamp? = null,
    val imageUrl: String? = null,
    val customData: String? = null
)
