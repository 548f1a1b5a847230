/*
 * Casts the input to EventPayload2 and returns its JSON form; any other input throws.
 */
package com.alvotia.internal

internal object ResultMapper2 : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return PayloadJsonMapper.toJson(input  as EventPayload2)
    }
}
