package com.alvotia.internal

import org.json.JSONObject as b_2

internal object EventToJsonFunc : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Both fields are always written; other input types fail the cast.
        val kx = p1 as IdTimestamp
        return b_2().also { b ->
            b.put(CryptoConstants3.valueA, kx.id)
            b.put(CryptoConstants3.valueB, kx.timestamp)
        }
    }
}
