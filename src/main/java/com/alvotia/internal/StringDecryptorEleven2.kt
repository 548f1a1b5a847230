package com.alvotia.internal

internal object StringDecryptorEleven2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-17,66,80,-22,105,-126,-107,121,-46,-20,121,49,99,62,126,-65,114,15,84,-49,-40,-46,-22,-36,-26,-99,27,47,22,-125,-41,74,23,-51,124,-117,-48,126,122,-25,-25,93,-20,64,-120,-15,-29,-19,15,-71,121,119,-117,-92,-23,104,97,-115,-41,82,2,-122,-63,-44)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // Bytes 16..63 form the 48-byte payload; if the 64-byte array is resized, this end index
        // must change with it.
        val _payload = _d.copyOfRange(16,64)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
