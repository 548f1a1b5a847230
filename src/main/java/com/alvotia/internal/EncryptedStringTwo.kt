package com.alvotia.internal

internal object EncryptedStringTwo : () -> String {
    override fun invoke(): String {
        val buf = byteArrayOf(
            0xF8.toByte(), 0xDD.toByte(), 0xD1.toByte(), 0x82.toByte(), 0xE5.toByte(), 0xC6.toByte(), 0x01, 0xCE.toByte(),
            0xE8.toByte(), 0x4C, 0xB5.toByte(), 0x15, 0xDB.toByte(), 0xDB.toByte(),
            0x94.toByte(), 0xC9.toByte(), 5, 0x4A, 3, 0x73,
            0xA2.toByte(), 0x47, 0x7D, 0xA9.toByte(), 0x5A, 0xA0.toByte(), 0x80.toByte(), 0xF9.toByte(),
            0x31, 0xC3.toByte(), 0x99.toByte(), 0x46
        )
        val table = ByteTableFactory.buildShortTableA()
        // Same layout as the other string: bytes 0-15 are the key and bytes 16-31 the ciphertext,
        // with null as the engine's third argument.
        val key = buf.copyOfRange(0, 16)
        val ct = buf.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, key, null)
        val dec = engine.decrypt(ct)
        table.wipe()
        return String(dec).trim()
    }
}
