/*
 * Turns a fixed byte array into a String on each call: the first 16 bytes serve as the IV, and the
 * next 32 are decrypted and decoded as UTF-8.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor3 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(53, 72, 7, 70, 84, 105, 0, 205.toByte(), 113, 166.toByte(), 88, 178.toByte(), 24, 105, 124, 169.toByte(), 59, 22, 56, 140.toByte(), 146.toByte(), 122, 222.toByte(), 162.toByte(), 52, 149.toByte(), 193.toByte(), 59, 215.toByte(), 199.toByte(), 226.toByte(), 90, 199.toByte(), 67, 190.toByte(), 217.toByte(), 86, 21, 24, 182.toByte(), 184.toByte(), 120, 129.toByte(), 134.toByte(), 144.toByte(), 82, 188.toByte(), 70)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // This takes indices 16 to 47, and data must hold at least 48 bytes or copyOfRange throws.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // This has to stay after decrypt, because the engine was constructed from table.bytes.
        table.wipe()
        // trim removes surrounding whitespace before the String is handed back as Any.
        return String(result, Charsets.UTF_8).trim()
    }
}
