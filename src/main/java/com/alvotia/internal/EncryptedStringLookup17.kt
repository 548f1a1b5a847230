/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup17 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x4B.toByte(), 0x79.toByte(), 0x28.toByte(), 0x89.toByte(), 0xC5.toByte(), 0xCF.toByte(), 0xCC.toByte(), 0x8B.toByte(),
            0x6C.toByte(), 0x2B.toByte(), 0x29.toByte(), 0x6C.toByte(), 0xDA.toByte(), 0x4C.toByte(), 0x12.toByte(), 0xE0.toByte(),
            0xA4.toByte(), 0x68.toByte(), 0xB8.toByte(), 0x92.toByte(), 0xED.toByte(), 0x55.toByte(), 0xB9.toByte(), 0x7A.toByte(),
            0xD7.toByte(), 0x79.toByte(), 0x9D.toByte(), 0xF3.toByte(), 0x3C.toByte(), 0x2D.toByte(), 0x35.toByte(), 0x32.toByte(),
            0xF5.toByte(), 0x91.toByte(), 0x40.toByte(), 0x64.toByte(), 0x3B.toByte(), 0xE8.toByte(), 0xC1.toByte(), 0x7B.toByte(),
            0xF0.toByte(), 0x09.toByte(), 0x18.toByte(), 0xD8.toByte(), 0x6B.toByte(), 0xCB.toByte(), 0xD9.toByte(), 0xAC.toByte()
        )

        val t = KeyProvider.obtain()

        // The first 16 bytes are the IV, the rest is the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        // The end index 48 equals the blob's length, so all 32 bytes after the IV are decrypted.
        val data = blob.copyOfRange(16, 48)
        val engine = CipherEngine(t.bytes, iv, null)
        val plain = engine.decrypt(data)
        // This is called after decrypt has returned, when this method no longer needs the key.
        t.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
