package com.alvotia.internal

internal object StringDecryptorTwelve2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-82,-68,114,52,-28,-103,-42,-97,9,70,-80,-23,108,7,-70,-3,71,-48,-45,-122,75,101,101,-27,47,118,-7,1,-17,-73,117,-24,91,-114,-68,-58,57,91,54,81,-50,-39,-90,-94,-31,3,14,71,16,33,-100,21,-5,-106,92,11,89,4,-78,-10,-89,-35,-21,3)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        val _payload = _d.copyOfRange(16,64)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        // Decodes as UTF-8, then trim strips leading and trailing whitespace, so the result cannot
        // begin or end with a space.
        return String(_res, Charsets.UTF_8).trim()
    }
}
