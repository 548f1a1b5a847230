package com.alvotia.internal

internal object StringDecryptorNine2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(93,-72,-29,-102,40,-90,1,-128,-41,9,-34,-112,81,34,-91,-49,76,-92,-99,59,32,62,106,-117,-79,-10,3,-99,-69,81,72,125)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        val _payload = _d.copyOfRange(16,32)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        // Wipe runs only after process returns, because the engine was constructed from this
        // table's bytes.
        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
