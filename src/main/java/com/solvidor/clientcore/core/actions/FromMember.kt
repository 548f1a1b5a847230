/*
 * Serializable member record; id is required, while name and display_name default to null.
 */
package com.solvidor.clientcore.core.actions

import kotlinx.serialization.Serializable

@Serializable
class FromMember (
    val id: String,
    val name: String? = null,
    val display_name : String? = null
)
