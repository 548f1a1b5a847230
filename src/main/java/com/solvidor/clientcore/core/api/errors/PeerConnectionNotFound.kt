/*
 * Media error naming the leg that has no peer connection.
 */
package com.solvidor.clientcore.core.api.errors

internal class PeerConnectionNotFound(legId: String): MediaClientError(code = "media:error:peer_connection_not_found", message = "Peer Connection Not Found for Leg Id: $legId")
