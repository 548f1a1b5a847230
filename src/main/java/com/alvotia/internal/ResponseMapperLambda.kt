package com.alvotia.internal

/**
 * Singleton function value; every call delegates unchanged to ResponseParser.toJson.
 */
internal object ResponseMapperLambda : Function1<RawResponse, Any?> {
    override fun invoke(response: RawResponse): Any? {
        return ResponseParser.toJson(response)
    }
}
