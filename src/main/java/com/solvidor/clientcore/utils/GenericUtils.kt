/*
 * String and map helpers that read one query parameter from a URL-like string and hide bearer
 * tokens or token properties before values are shown as text; toMaskedString uses
 * maskTokenProperty on the property map.
 */
package com.solvidor.clientcore.utils

/**
 * The string is split after its first "?" (or used whole if it has none), and only pairs with
 * exactly one "=" count; the first matching key wins, so "a?x=1&y=2" with "y" gives "2". If
 * nothing matches, forEach yields Unit and the let turns it into null.
 */
internal fun String.getQueryParameter(parameter: String): String? =
    substringAfter("?").split("&").forEach { str ->
        val strParam = str.split("=")
        if (strParam.size == 2) {
            val key = strParam[0]
            if (key == parameter) {
                return strParam[1]
            }
        }
    }.let {  // Default
        null
    }

internal fun Map<String, String>.maskAuthHeader() = mapValues { (name, value) ->
    when {
        name == "Authorization" && value.startsWith("bearer ", ignoreCase = true) -> "Bearer <token>"
        else -> value
    }
}
internal fun Map<String, String>.maskTokenProperty() = mapValues { (name, value) ->
    when {
        // Only the literal text "null" escapes masking, so an absent token stays visible as null.
        name == "token" && value != "null" -> "<token>"
        else -> value
    }
}

internal fun Any.toMaskedString(properties: Map<String, String>): String = buildString {
    // For example, this produces "Foo(token=<token>, id=5)".
    append(this@toMaskedString::class.simpleName)
    append("(")
    append(properties
        .maskTokenProperty()
        .map { (k, v) -> "$k=$v" }
        .joinToString(", ")
    )
    append(")")
}
