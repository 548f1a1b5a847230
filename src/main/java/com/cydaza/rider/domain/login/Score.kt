/*
 * Score levels; isGoodEnough is false for EMPTY and POOR, true otherwise.
 */
package com.cydaza.rider.domain.login

enum class Score {
    EMPTY,
    POOR,
    ENOUGH,
    GOOD,
    SUPER;

    fun isGoodEnough(): Boolean =
            when (this) {
                EMPTY, POOR -> false
                ENOUGH, GOOD, SUPER -> true
            }

}
