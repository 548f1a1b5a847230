package com.alvotia.internal

internal object StringDecryptorFour2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(69,49,110,-63,92,19,64,-120,106,21,115,101,101,78,47,57,4,25,56,-105,11,-103,-122,8,-54,-101,-114,84,9,-59,108,41,95,32,-101,-22,-22,60,104,-125,-48,-102,-23,69,-107,-91,-10,121,99,123,44,115,120,94,-47,26,-49,59,49,52,62,-83,98,3)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // A 48-byte payload from a 64-byte array; changing the array length means changing this
        // end index too.
        val _payload = _d.copyOfRange(16,64)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
