package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * A step of the flow. Each module checks, against the order of all modules of the flow, that it
 * stands where it can run.
 */
@Keep
abstract class BaseModule(val module: Modules) {

    @Throws(ModuleConfigurationException::class)
    open fun verifyConfiguration(modules: @JvmSuppressWildcards List<Modules>) {
    }

    /** When [other] is in the flow, this module has to come after it. */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyIfAfter(modules: @JvmSuppressWildcards List<Modules>, other: Modules) {
        val otherIndex = modules.indexOf(other)
        if (otherIndex >= 0 && modules.indexOf(module) < otherIndex) {
            throw ModuleConfigurationException("$module has to come after $other")
        }
    }

    /** When [first] or [second] is in the flow, this module has to come after one of them. */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyIfAfterEither(modules: @JvmSuppressWildcards List<Modules>, first: Modules, second: Modules) {
        val present = listOf(first, second).map { modules.indexOf(it) }.filter { it >= 0 }
        if (present.isNotEmpty() && present.none { it < modules.indexOf(module) }) {
            throw ModuleConfigurationException("$module has to come after $first or $second")
        }
    }

    /** This module may not come after [other]. */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyNotAfter(modules: @JvmSuppressWildcards List<Modules>, other: Modules) {
        val otherIndex = modules.indexOf(other)
        if (otherIndex >= 0 && modules.indexOf(module) > otherIndex) {
            throw ModuleConfigurationException("$module cannot come after $other")
        }
    }

    /** This module and [other] may not be in the same flow. */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyNotTogether(modules: @JvmSuppressWildcards List<Modules>, other: Modules) {
        if (modules.contains(module) && modules.contains(other)) {
            throw ModuleConfigurationException("$module and $other cannot be in the same flow")
        }
    }

    /** Modules that add or process data may not come after the approval. */
    @Throws(ModuleConfigurationException::class)
    protected fun verifyAddAndProcessDataNotAfterApprove(modules: @JvmSuppressWildcards List<Modules>) {
        verifyNotAfter(modules, Modules.USER_APPROVAL)
    }
}
