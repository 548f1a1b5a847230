/*
 * Defines two ordering options whose toString returns a lowercase snake_case name instead of the
 * constant name.
 */
package com.solvidor.clientcore.core.api.models

/**
 * Represents the ordering options.
 */
enum class OrderBy {
    CREATED {
        // Without this override, string conversion would give "CREATED".
        override fun toString() = "created"
    },
    CUSTOM_SORT_KEY {
        override fun toString() = "custom_sort_key"
    }
}
