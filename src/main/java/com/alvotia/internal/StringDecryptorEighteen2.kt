package com.alvotia.internal

internal object StringDecryptorEighteen2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(55,11,35,-81,-115,-87,21,-90,-28,-103,-13,-107,63,-31,-72,78,-97,79,-44,48,-68,-1,98,-44,-25,-94,34,-9,64,26,106,30,69,-115,-78,104,-2,-98,44,-95,110,-107,11,46,-73,40,-14,-114)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // Bytes 16..47, 32 in all; the end index must follow the 48-byte array length if the array
        // changes.
        val _payload = _d.copyOfRange(16,48)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
