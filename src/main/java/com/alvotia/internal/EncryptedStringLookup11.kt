/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup11 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x78.toByte(), 0x1E.toByte(), 0x26.toByte(), 0x8F.toByte(), 0xDF.toByte(), 0x4B.toByte(), 0xF8.toByte(), 0xA5.toByte(),
            0x84.toByte(), 0x87.toByte(), 0x40.toByte(), 0x2E.toByte(), 0x1B.toByte(), 0x71.toByte(), 0xF5.toByte(), 0xDC.toByte(),
            0x16.toByte(), 0x0A.toByte(), 0xE5.toByte(), 0x04.toByte(), 0x77.toByte(), 0xF9.toByte(), 0x5C.toByte(), 0xEC.toByte(),
            0x52.toByte(), 0x85.toByte(), 0xE5.toByte(), 0x58.toByte(), 0xBB.toByte(), 0xDA.toByte(), 0x5A.toByte(), 0xE9.toByte(),
            0xE6.toByte(), 0x46.toByte(), 0x87.toByte(), 0xD7.toByte(), 0x3C.toByte(), 0x17.toByte(), 0xD3.toByte(), 0xD4.toByte(),
            0x9D.toByte(), 0xD3.toByte(), 0x09.toByte(), 0xE5.toByte(), 0x0A.toByte(), 0x3B.toByte(), 0x65.toByte(), 0x1A.toByte()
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
