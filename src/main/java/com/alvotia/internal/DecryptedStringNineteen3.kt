/*
 * A freshly built table's bytes act as the key. The first 16 blob bytes are the IV and the other
 * 32 are decrypted by CipherEngine, then decoded as UTF-8 and trimmed. The work runs again on each
 * invoke.
 */
package com.alvotia.internal

/**
 * Decrypts an embedded string; the blob holds a 16-byte IV followed by the ciphertext.
 */
public object DecryptedStringNineteen3 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(0x5b, 0x6b, 0x6d, 0x2b, 0x7f, -0x0f, 0x30, 0x76, 0x71, -0x68, 0x27, 0x0e, 0x56, -0x7d, -0x71, 0x3a, 0x76, 0x0c, -0x42, 0x67, -0x1d, 0x41, -0x60, -0x44, 0x40, -0x35, 0x7d, 0x11, 0x21, -0x13, -0x7b, -0x03, -0x03, 0x16, 0x66, -0x2b, -0x73, -0x4e, -0x54, 0x61, 0x3e, -0x10, -0x5e, -0x10, 0x22, -0x50, 0x5a, 0x7a)
        val table = ByteTableFactory.buildShortTableA()
        // The IV comes first in the blob, so it is taken from indices 0 through 15.
        val iv = blob.copyOfRange(0, 16)
        val enc = blob.copyOfRange(16, 48)
        // The third CipherEngine argument is passed as null here.
        val plain = CipherEngine(table.bytes, iv, null).decrypt(enc)
        table.wipe()
        return String(plain, Charsets.UTF_8).trim()
    }
}
