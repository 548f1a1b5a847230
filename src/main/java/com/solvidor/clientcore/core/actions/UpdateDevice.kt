/*
 * Decoded server reply to a device update; carries only the returned device_type string.
 */
package com.solvidor.clientcore.core.actions

@kotlinx.serialization.Serializable
data class UpdateDevice(
    val device_type:String
): ApiResponse
