package com.alvotia.internal

internal object StringDecryptorTwo2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(81,108,98,-102,-67,46,-123,69,-45,-88,-74,95,-105,20,38,12,-93,-113,69,-70,-78,-32,61,126,15,-4,-78,11,-22,18,-49,-50,-64,34,-70,66,-31,86,-75,-43,-14,45,78,66,9,-99,24,19)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // Bytes 16..47, 32 in all; this end index must equal the 48-byte array length, else bytes
        // are dropped or copyOfRange throws.
        val _payload = _d.copyOfRange(16,48)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
