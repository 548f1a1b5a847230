package com.alvotia.internal

internal object StringDecryptorSix2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(1,110,-20,93,82,96,107,1,92,-46,56,-66,-101,30,-30,-75,-27,124,56,-57,49,119,-55,-41,32,-15,27,20,82,-44,23,23,39,78,24,32,-36,-24,-113,50,13,-3,111,-6,18,84,58,-108)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // The payload spans bytes 16..47 of the 48-byte array; the first 16 bytes go to the engine
        // separately.
        val _payload = _d.copyOfRange(16,48)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
