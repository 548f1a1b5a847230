package com.alvotia.internal

internal object StringDecryptorOne2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-53,90,64,17,54,2,-88,-31,-12,-63,-85,-76,104,-10,-75,-112,98,-27,-78,-122,14,77,90,27,116,-105,127,27,-66,127,107,96,51,-31,-7,-55,-96,68,111,-88,-20,101,-42,115,-107,94,-41,-33,14,118,34,32,-34,-93,-45,-41,-121,82,-124,-97,68,47,-113,-74)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // Takes bytes 16..63, 48 in all; the end must match the array's 64 bytes, or bytes are
        // dropped or copyOfRange throws.
        val _payload = _d.copyOfRange(16,64)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
