package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

/**
 * Class constructed upon successful deletion of a Device. No details returned.
 */
@Serializable
internal class DeletedDevice: ApiResponse
