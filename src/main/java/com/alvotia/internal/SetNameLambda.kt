/*
 * Writes the captured string into the holder's language field.
 */
package com.alvotia.internal

internal class SetNameLambda(private val name: String) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(p1: ConfigPayloadHolder) {
        p1.language = name
    }
}
