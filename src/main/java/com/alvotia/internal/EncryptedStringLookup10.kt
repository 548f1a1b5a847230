/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup10 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xF1.toByte(), 0x22.toByte(), 0x4A.toByte(), 0xC5.toByte(), 0x91.toByte(), 0xE2.toByte(), 0x6B.toByte(), 0x82.toByte(),
            0x46.toByte(), 0xCE.toByte(), 0xCD.toByte(), 0xEA.toByte(), 0xDA.toByte(), 0xB1.toByte(), 0xD8.toByte(), 0x39.toByte(),
            0xB6.toByte(), 0xA5.toByte(), 0x71.toByte(), 0x2F.toByte(), 0x7D.toByte(), 0x2D.toByte(), 0xEB.toByte(), 0x4B.toByte(),
            0x82.toByte(), 0x1E.toByte(), 0x91.toByte(), 0xE7.toByte(), 0x8B.toByte(), 0x6C.toByte(), 0xD7.toByte(), 0xF8.toByte()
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
