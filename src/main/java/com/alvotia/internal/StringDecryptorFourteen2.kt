package com.alvotia.internal

internal object StringDecryptorFourteen2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-117,125,-93,106,3,-104,-46,-88,26,-109,82,-45,-23,-127,-87,-78,-60,-19,55,-61,-55,29,48,-92,44,76,124,96,32,40,61,-23,-103,114,96,29,103,-77,8,80,-38,-96,6,-117,73,-100,50,-29)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // The payload is bytes 16..47, 32 in all; the end index must equal the 48-byte array
        // length.
        val _payload = _d.copyOfRange(16,48)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
