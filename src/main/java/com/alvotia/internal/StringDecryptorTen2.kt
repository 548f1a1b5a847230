package com.alvotia.internal

internal object StringDecryptorTen2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-73,-25,-38,-100,71,-51,116,-99,-10,-32,-70,-4,19,-21,55,44,-66,-10,21,126,-71,-49,91,-28,37,6,70,60,-56,120,80,-80)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // One 16-byte payload block; the end index must stay equal to the array's 32-byte length.
        val _payload = _d.copyOfRange(16,32)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
