package com.alvotia.internal

internal object StringDecryptorFifteen2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-106,-72,42,19,18,30,127,59,-107,-12,-12,-44,97,-44,-69,-105,-50,118,106,-41,0,40,73,54,-45,62,-70,27,83,94,85,33,-62,122,-109,17,-48,-63,62,23,70,-27,-85,-37,-8,32,38,25,19,-25,61,48,98,-61,70,-126,36,-5,0,56,69,48,106,50)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // Takes the 48 bytes after the 16-byte prefix; an end index other than 64 drops bytes or
        // makes copyOfRange throw.
        val _payload = _d.copyOfRange(16,64)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
