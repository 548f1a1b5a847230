/*
 * Result of a kick request, carrying its conversation and member ids.
 */
package com.solvidor.clientcore.core.actions

internal class MemberLeft(
    val cid: String,
    val mid: String
): ApiResponse
