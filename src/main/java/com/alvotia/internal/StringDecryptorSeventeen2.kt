package com.alvotia.internal

internal object StringDecryptorSeventeen2 : () -> String {
    override fun invoke(): String {
        // encrypted string: 16-byte cipher prefix followed by the payload
        val _d = byteArrayOf(-56,6,-104,-79,-102,-2,-47,-56,1,-2,-61,101,89,-65,52,-75,41,-38,-117,-39,-22,-97,68,21,-5,32,29,-118,39,80,-82,-113)

        val _t = ByteTableFactory.buildShortTableA()
        val _k = _d.copyOfRange(0,16)
        val _payload = _d.copyOfRange(16,32)
        val _eng = CipherEngine(_t.bytes, _k, null)
        val _res = _eng.process(_payload)

        // The table is wiped only after process has returned, since the engine was built from its
        // bytes.
        _t.wipe()

        return String(_res, Charsets.UTF_8).trim()
    }
}
