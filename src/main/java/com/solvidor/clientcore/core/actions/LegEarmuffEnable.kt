/*
 * Response model carrying only an integer id parsed from JSON.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
internal data class LegEarmuffEnable(val id: Int) : ApiResponse
