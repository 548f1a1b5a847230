package com.solvidor.clientcore.core.api.models

/**
 * Ascending or descending presentation order.
 */
enum class PresentingOrder {
    /**
     * With no toString override, these print as their names, ASC and DESC.
     */
    ASC,
    DESC
}
