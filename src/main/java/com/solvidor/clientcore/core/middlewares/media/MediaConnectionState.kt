/*
 * Enumerates the states a media connection can be in, from New through Connected to Disconnected,
 * Failed or Closed, plus Unknown.
 */
package com.solvidor.clientcore.core.middlewares.media

enum class MediaConnectionState {
    Unknown,
    New,
    Connecting,
    Connected,
    Disconnected,
    Failed,
    Closed
}
