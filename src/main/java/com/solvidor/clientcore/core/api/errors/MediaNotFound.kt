/*
 * Media error naming the leg whose media could not be found.
 */
package com.solvidor.clientcore.core.api.errors

internal class MediaNotFound(legId: String): MediaClientError(code = "media:error:media_not_found", message = "Media Not Found for Leg Id: $legId")
