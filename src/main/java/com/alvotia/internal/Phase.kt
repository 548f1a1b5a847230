package com.alvotia.internal


internal sealed class Phase {
    companion object {
        private val phases: List<Phase> by lazy { listOf(Idle, Ready, Paused, Disabled) }
    }

    /**
     * Every phase except Disabled counts as active, including Idle and Paused.
     */
    fun isActive() = this !is Disabled

    object Ready : Phase()
    object Idle : Phase()
    object Paused : Phase()
    object Disabled : Phase()
}
