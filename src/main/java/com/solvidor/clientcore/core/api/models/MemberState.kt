/*
 * Four member states; ordinals follow declaration order, so reordering entries changes ordinal
 * comparisons.
 */
package com.solvidor.clientcore.core.api.models

enum class MemberState {
    INVITED,
    JOINED,
    LEFT,
    UNKNOWN
}
