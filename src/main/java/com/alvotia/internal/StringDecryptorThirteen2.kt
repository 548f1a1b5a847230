package com.alvotia.internal

internal object StringDecryptorThirteen2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-127,-96,36,-89,126,12,-61,-12,-4,-62,-25,18,-14,12,43,84,-60,95,17,83,-65,-2,-39,6,-66,-90,-53,111,-10,58,97,125)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // A single 16-byte payload block after the prefix; the end index must stay equal to the
        // 32-byte array length.
        val _payload = _d.copyOfRange(16,32)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
