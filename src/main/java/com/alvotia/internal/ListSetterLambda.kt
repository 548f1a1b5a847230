/*
 * Assigns the captured list, which may be null, to a holder's certificates field.
 */
package com.alvotia.internal

internal class ListSetterLambda(val items: ArrayList<String>?) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(p1: ConfigPayloadHolder) {
        p1.certificates = items
    }
}
