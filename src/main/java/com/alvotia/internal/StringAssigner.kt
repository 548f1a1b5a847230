package com.alvotia.internal

class StringAssigner(private val value: String) : (Any?) -> Unit {
    /**
     * Throws ClassCastException unless the argument is a ConfigPayloadHolder, and null is no exception to
     * this.
     */
    override fun invoke(p1: Any?) {
        (p1 as ConfigPayloadHolder).token = value
    }
}
