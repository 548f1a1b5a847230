/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup09 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x1E.toByte(), 0x03.toByte(), 0x46.toByte(), 0x3A.toByte(), 0x78.toByte(), 0x57.toByte(), 0x4C.toByte(), 0x80.toByte(),
            0x7D.toByte(), 0x2E.toByte(), 0x16.toByte(), 0xA4.toByte(), 0x11.toByte(), 0x6F.toByte(), 0x8C.toByte(), 0x81.toByte(),
            0x76.toByte(), 0xF5.toByte(), 0xF3.toByte(), 0x92.toByte(), 0x04.toByte(), 0xCF.toByte(), 0x18.toByte(), 0x7E.toByte(),
            0x14.toByte(), 0xDC.toByte(), 0x66.toByte(), 0x61.toByte(), 0x10.toByte(), 0x4B.toByte(), 0x01.toByte(), 0xE5.toByte()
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
