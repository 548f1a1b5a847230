/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup08 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xD3.toByte(), 0xCE.toByte(), 0xED.toByte(), 0x60.toByte(), 0x7F.toByte(), 0x6B.toByte(), 0xCC.toByte(), 0x88.toByte(),
            0x1C.toByte(), 0x0B.toByte(), 0xAB.toByte(), 0x54.toByte(), 0x33.toByte(), 0x61.toByte(), 0xCB.toByte(), 0x4C.toByte(),
            0x9F.toByte(), 0x0A.toByte(), 0x9D.toByte(), 0x36.toByte(), 0xC7.toByte(), 0x43.toByte(), 0x7A.toByte(), 0x13.toByte(),
            0x57.toByte(), 0x74.toByte(), 0x9A.toByte(), 0xEB.toByte(), 0x76.toByte(), 0xCC.toByte(), 0x1E.toByte(), 0x61.toByte()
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
