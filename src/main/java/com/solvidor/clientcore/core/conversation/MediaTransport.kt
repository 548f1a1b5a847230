/*
 * Holds local and remote media descriptions plus a connected flag, defaulting to none and false.
 */
package com.solvidor.clientcore.core.conversation

data class MediaTransport(
    val localDescription: MediaDescription? = null,
    val remoteDescription: MediaDescription? = null,
    val connected: Boolean = false,
)
