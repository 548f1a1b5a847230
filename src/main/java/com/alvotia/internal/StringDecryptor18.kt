package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor18 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(78, 20, 44, 208.toByte(), 186.toByte(), 240.toByte(), 115, 78, 221.toByte(), 175.toByte(), 57, 1, 122, 168.toByte(), 89, 178.toByte(), 44, 174.toByte(), 193.toByte(), 91, 218.toByte(), 102, 65, 169.toByte(), 217.toByte(), 58, 70, 18, 106, 113, 29, 49)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // With 32 bytes of data, the ciphertext is the 16 bytes at indices 16 until 32.
        val cipherData = data.copyOfRange(16, 32)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // Wipe comes after decrypt, because the engine reads table.bytes.
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
