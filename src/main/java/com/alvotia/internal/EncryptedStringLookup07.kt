/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup07 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xD3.toByte(), 0x5D.toByte(), 0x9A.toByte(), 0xB4.toByte(), 0x5D.toByte(), 0xA0.toByte(), 0xB3.toByte(), 0x94.toByte(),
            0xB5.toByte(), 0xE1.toByte(), 0x6A.toByte(), 0x79.toByte(), 0x1C.toByte(), 0x98.toByte(), 0x4E.toByte(), 0x15.toByte(),
            0x6B.toByte(), 0x59.toByte(), 0xF5.toByte(), 0x7D.toByte(), 0x71.toByte(), 0x4A.toByte(), 0xDD.toByte(), 0xD3.toByte(),
            0x43.toByte(), 0xA0.toByte(), 0x4C.toByte(), 0xA7.toByte(), 0x40.toByte(), 0xA6.toByte(), 0xE1.toByte(), 0xE2.toByte()
        )

        val t = KeyProvider.obtain()

        // The first 16 bytes are the IV, the rest is the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        // The end index 32 equals the blob's length, so all 16 bytes after the IV are decrypted.
        val data = blob.copyOfRange(16, 32)
        val engine = CipherEngine(t.bytes, iv, null)
        val plain = engine.decrypt(data)
        t.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
