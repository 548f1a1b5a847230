package com.alvotia.internal

import kotlin.jvm.internal.Lambda

/**
 * Closed set of five singleton levels; a new level must also be added to AllLevelsInitializer.
 */
sealed class PriorityLevel {
    object Primary : PriorityLevel()

    object Secondary : PriorityLevel()

    object Tertiary : PriorityLevel()

    object Fallback : PriorityLevel()

    object Unknown : PriorityLevel()

    object AllLevelsInitializer : Lambda<Any?>(0), Function0<Any?> {
        override fun invoke(): Any? {
            return listOf(Primary, Secondary, Tertiary, Fallback, Unknown)
        }
    }

    companion object {
        /**
         * Computed only on first access; later reads reuse the same result.
         */
        private val allLevels = lazy(AllLevelsInitializer)
    }
}
