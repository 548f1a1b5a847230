package com.solvidor.clientcore.core.api.models

/**
 * One page of a listing; a null cursor means there is no page that way.
 */
interface Page {
    val previousCursor: String?
    val nextCursor: String?
}

/**
 * Which page of a listing to get: its order, its size and the cursor of a page got before.
 */
interface GetPageParameters {
    val order: PresentingOrder?
    val pageSize: Int?
    val cursor: String?
}

/**
 * The cursor query parameter of a page link (the href of _links.prev or _links.next), if any.
 */
internal fun String.getCursor(): String? =
    Regex("[?&]cursor=([^&#]*)").find(this)?.groupValues?.get(1)

@JvmName("cursorOf")
internal fun getCursor(href: String): String? = href.getCursor()
