package com.alvotia.internal

internal object StringDecryptorFive2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(4,-55,112,6,100,-125,21,62,-76,41,-18,91,7,-119,122,-71,-22,-100,124,25,-1,88,-34,28,-85,110,-22,119,48,-40,-12,-18,80,-42,-45,-32,-78,-65,-96,84,-78,56,82,110,24,-81,-10,-78,-60,-36,-66,-103,84,-2,-42,101,-92,-9,-89,115,-105,-33,-95,63)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        val _payload = _d.copyOfRange(16,64)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        // trim removes leading and trailing whitespace, so a decoded value never keeps surrounding
        // spaces or newlines.
        return String(_res, Charsets.UTF_8).trim()
    }
}
