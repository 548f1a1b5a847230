/*
 * Rebuilds one embedded String each time the object is called as a function, building a fresh
 * table and engine on every call, so nothing is cached or shared between calls.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor1 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(37, 11, 118, 72, 121, 146.toByte(), 6, 73, 53, 168.toByte(), 127, 115, 50, 248.toByte(), 64, 58, 110, 69, 96, 11, 100, 48, 212.toByte(), 163.toByte(), 154.toByte(), 111, 183.toByte(), 32, 95, 80, 56, 229.toByte(), 16, 122, 225.toByte(), 124, 26, 247.toByte(), 146.toByte(), 8, 252.toByte(), 167.toByte(), 224.toByte(), 87, 4, 41, 35, 97)
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 32 bytes at indices 16 to 47, and copyOfRange throws if data is
        // shorter than 48 bytes.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        table.wipe()
        // The String is returned typed as Any, so callers must cast it.
        return String(result, Charsets.UTF_8).trim()
    }
}
