/*
 * Formats an OkHttp request's URL for logs and analytics.
 */
package auth3

import okhttp3.Request

internal fun fullUrl(request: Request): String = request.urlString()

internal fun path(request: Request): String = request.pathString()

private fun Request.urlString(): String = url.toString()

/**
 * Joins path segments with no leading slash: /v1/users/me gives v1/users/me.
 */
private fun Request.pathString(): String = url.pathSegments.joinToString("/")
