/*
 * Forwards each ConfigPayloadHolder unchanged to the wrapped delegate function.
 */
package com.alvotia.internal

internal class WwZDelegateLambda(
    private val delegate: (ConfigPayloadHolder) -> Unit,
) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(p1: ConfigPayloadHolder) {
        delegate(p1)
    }
}
