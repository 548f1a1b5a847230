/*
 * Decrypts a 32-byte constant into UTF-8 text on each invocation, and since nothing is cached,
 * every call rebuilds the key table and decrypts again.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder11 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(-77,-121,121,-109,-98,-92,-6,104,109,112,87,-71,-119,-10,-56,103,59,-69,-24,67,34,14,-29,122,94,18,112,-59,106,-127,-109,-80)
        val k=ByteTableFactory.buildShortTableA()
        // The IV is taken from the first 16 bytes of the blob.
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
