package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * API Response model for leg earmuff disable request.
 */
@Serializable
internal data class LegEarmuffDisable(val id: Int): ApiResponse
