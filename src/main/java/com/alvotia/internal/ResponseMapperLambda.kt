package com.alvotia.internal

/**
 * Singleton function value; every call delegates unchanged to IntListJson.toJson.
 */
internal object ResponseMapperLambda : Function1<IntListPair, Any?> {
    override fun invoke(response: IntListPair): Any? {
        return IntListJson.toJson(response)
    }
}
