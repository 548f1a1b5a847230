package com.alvotia.internal

internal object StringDecryptorThree2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-3,124,63,-6,1,-100,-104,52,28,-6,124,47,-103,56,-49,-8,104,83,-1,9,-25,126,122,43,-96,-6,-54,-103,-9,55,-105,-101)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // The payload is bytes 16..31, a single 16-byte block; the end index must track the
        // array's 32-byte length.
        val _payload = _d.copyOfRange(16,32)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
