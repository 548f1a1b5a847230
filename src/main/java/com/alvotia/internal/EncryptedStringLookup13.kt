/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup13 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x46.toByte(), 0x11.toByte(), 0x06.toByte(), 0xA9.toByte(), 0x24.toByte(), 0x64.toByte(), 0x79.toByte(), 0x0B.toByte(),
            0xE1.toByte(), 0x1A.toByte(), 0x55.toByte(), 0x56.toByte(), 0xA8.toByte(), 0x7C.toByte(), 0x5C.toByte(), 0xA9.toByte(),
            0xA9.toByte(), 0xCC.toByte(), 0xA2.toByte(), 0x73.toByte(), 0x1E.toByte(), 0x7C.toByte(), 0xA2.toByte(), 0xC8.toByte(),
            0xBE.toByte(), 0x0F.toByte(), 0x04.toByte(), 0x60.toByte(), 0x7D.toByte(), 0x49.toByte(), 0xA9.toByte(), 0x1E.toByte(),
            0x14.toByte(), 0xAD.toByte(), 0x25.toByte(), 0x3B.toByte(), 0x1A.toByte(), 0x01.toByte(), 0x17.toByte(), 0xBF.toByte(),
            0x1D.toByte(), 0x6F.toByte(), 0x35.toByte(), 0x9D.toByte(), 0xD4.toByte(), 0xDD.toByte(), 0x89.toByte(), 0x19.toByte(),
            0x4A.toByte(), 0xD6.toByte(), 0x3F.toByte(), 0xF1.toByte(), 0xF1.toByte(), 0x11.toByte(), 0xF3.toByte(), 0x9D.toByte(),
            0xD4.toByte(), 0xC1.toByte(), 0x79.toByte(), 0x13.toByte(), 0x9F.toByte(), 0x52.toByte(), 0x30.toByte(), 0x3F.toByte()
        )

        val t = KeyProvider.obtain()

        // The first 16 bytes are the IV, the rest is the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        // The end index 64 equals the blob's length, so all 48 bytes after the IV are decrypted.
        val data = blob.copyOfRange(16, 64)
        val engine = CipherEngine(t.bytes, iv, null)
        val plain = engine.decrypt(data)
        // This is called after decrypt has returned, when this method no longer needs the key.
        t.wipe()
        // trim removes leading and trailing whitespace from the decoded text.
        return plain.toString(Charsets.UTF_8).trim()
    }
}
