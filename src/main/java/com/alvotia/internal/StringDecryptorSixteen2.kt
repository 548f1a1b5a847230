package com.alvotia.internal

internal object StringDecryptorSixteen2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-12,79,100,106,-70,94,-120,-66,78,54,-12,63,102,-112,-90,-2,125,60,-83,-89,44,22,47,-19,86,57,-101,-97,8,-112,-55,-20)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // One 16-byte block follows the prefix; the end index must stay equal to the array's
        // 32-byte length.
        val _payload = _d.copyOfRange(16,32)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
