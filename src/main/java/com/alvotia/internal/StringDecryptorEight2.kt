package com.alvotia.internal

internal object StringDecryptorEight2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(11,79,54,55,-39,-19,-105,90,-120,-104,122,5,8,81,12,-122,-122,29,60,69,60,-34,-60,-75,67,-36,80,5,51,121,46,7,-121,-47,75,-62,-104,-35,-121,-70,111,-59,-20,113,-86,-49,46,-69)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        // A 32-byte payload after the 16-byte prefix; the end index equals the 48-byte array
        // length and must follow it.
        val _payload = _d.copyOfRange(16,48)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
