package com.alvotia.internal

internal object StringDecryptorSeven2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-111,71,-30,-120,70,65,-26,-102,32,-83,-21,-49,27,-39,94,-42,-18,-4,-32,18,34,22,-19,56,101,39,7,95,76,-85,-35,-7,41,-126,97,22,32,122,-52,-83,-35,113,19,-10,-50,20,5,-41,111,27,3,-68,-90,-66,-51,24,45,102,-125,101,-114,96,17,-11)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        val _payload = _d.copyOfRange(16,64)
        // The engine is built fresh on each call from a new table and the prefix, so nothing is
        // cached between invocations.
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
