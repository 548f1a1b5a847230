/*
 * One page of legs, with both page cursors defaulting to null.
 */
package com.solvidor.clientcore.core.api.models

public data class LegsPage(
    val legs: List<Leg>,
    override val previousCursor: String? = null,
    override val nextCursor: String? = null
): Page
