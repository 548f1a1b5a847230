package com.alvotia.internal

internal object AlwaysTrueFilter : (ErrorInfo) -> Boolean {

    /**
     * Accepts every ErrorInfo without inspecting it, so any input passes.
     */
    override fun invoke(msg: ErrorInfo): Boolean {
        return true
    }
}
