/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup16 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xE9.toByte(), 0x76.toByte(), 0x73.toByte(), 0x55.toByte(), 0x55.toByte(), 0xA9.toByte(), 0x7B.toByte(), 0xBD.toByte(),
            0x11.toByte(), 0x23.toByte(), 0x49.toByte(), 0x02.toByte(), 0x6F.toByte(), 0xF5.toByte(), 0x79.toByte(), 0xF2.toByte(),
            0xB4.toByte(), 0x15.toByte(), 0x0C.toByte(), 0x09.toByte(), 0xDF.toByte(), 0xEC.toByte(), 0x7B.toByte(), 0x29.toByte(),
            0x8B.toByte(), 0x40.toByte(), 0xD8.toByte(), 0x64.toByte(), 0xB8.toByte(), 0x62.toByte(), 0x78.toByte(), 0x04.toByte()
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
