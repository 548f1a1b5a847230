package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep

import kotlin.jvm.JvmStatic

/**
 * The module a workflow node runs: its name (a [com.telrofen.welcome_sdk.modules.Modules] name)
 * and its configuration.
 */
@Keep
data class WorkflowModuleWrapper(
    val moduleName: String?,
    val configuration: WorkflowModuleConfiguration?
) {
    companion object {
        /**
         * Dispatches on the selector first + second: selector 0 reads the module name of the
         * wrapper in args[0]; no other selector is used.
         */
        @JvmStatic
        fun resolve(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? = when (first + second) {
            0 -> (args[0] as WorkflowModuleWrapper?)?.moduleName
            else -> null
        }
    }
}
