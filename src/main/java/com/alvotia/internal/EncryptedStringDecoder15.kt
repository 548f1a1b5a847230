/*
 * Returns the trimmed text decrypted from a 32-byte blob, and each invocation rebuilds and wipes
 * the key table.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder15 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(36,11,41,-118,22,90,48,91,42,-128,80,74,-61,5,100,15,100,120,-38,83,81,29,69,-23,62,-70,-68,-121,-97,-58,54,16)
        val k=ByteTableFactory.buildShortTableA()
        // The first 16 bytes serve as the IV, and bytes 16 to 31 are ciphertext.
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
