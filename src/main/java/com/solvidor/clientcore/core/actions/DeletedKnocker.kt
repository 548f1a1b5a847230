package com.solvidor.clientcore.core.actions

/**
 * Class constructed upon successful deletion of a Knocker. All other details omitted.
 * @param id The identifier of the deleted knocker.
 */
class DeletedKnocker(
    val id: String,
): ApiResponse
