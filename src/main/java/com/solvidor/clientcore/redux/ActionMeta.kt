/*
 * Per-action metadata; each construction without a uuid calls generateUUID for one.
 */
package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.generateUUID

data class ActionMeta(
    var uuid: String = generateUUID(),
    var entityId: String? = null,
    var callback: ((Any?) -> Unit)? = null
)
