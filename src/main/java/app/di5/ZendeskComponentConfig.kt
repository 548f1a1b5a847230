/*
 * Immutable value holder for a channel key and three connection and version strings.
 */
package app.di5

import core.ChannelKey

data class ZendeskComponentConfig(
    val channelKey: ChannelKey,
    val baseUrl: String,
    val versionName: String,
    val osVersion: String
)
