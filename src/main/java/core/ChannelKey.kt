package core

/**
 * The key a messaging channel is set up with, as the text the SDK is initialised with.
 */
data class ChannelKey(val value: String)
