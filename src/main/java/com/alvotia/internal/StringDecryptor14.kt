/*
 * Returns one embedded String per invocation, built by decrypting the bytes after a 16-byte IV
 * with an engine made from a freshly built table. Each call redoes all of this work.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor14 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(214.toByte(), 222.toByte(), 9, 112, 217.toByte(), 168.toByte(), 250.toByte(), 190.toByte(), 149.toByte(), 136.toByte(), 240.toByte(), 252.toByte(), 143.toByte(), 188.toByte(), 136.toByte(), 244.toByte(), 197.toByte(), 132.toByte(), 44, 152.toByte(), 214.toByte(), 164.toByte(), 115, 17, 83, 79, 4, 145.toByte(), 13, 44, 152.toByte(), 128.toByte(), 215.toByte(), 86, 28, 204.toByte(), 212.toByte(), 131.toByte(), 103, 119, 175.toByte(), 211.toByte(), 2, 50, 35, 245.toByte(), 106, 69)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 32 bytes at indices 16 to 47, and copyOfRange throws if data holds
        // fewer than 48.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // The wipe comes after decrypt, so the engine has finished with table.bytes.
        table.wipe()
        // The String is returned as Any, and callers cast it to use it as text.
        return String(result, Charsets.UTF_8).trim()
    }
}
