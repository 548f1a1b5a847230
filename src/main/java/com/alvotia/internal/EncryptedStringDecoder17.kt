/*
 * Decrypts a 32-byte blob into a trimmed UTF-8 string every time it is invoked, and no result is
 * stored between calls.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder17 : () -> Any {

    override fun invoke(): Any {
        
        // The IV sits in bytes 0 to 15 and the ciphertext in bytes 16 to 31.
        val blob = byteArrayOf(-25,114,-84,28,15,99,17,91,43,-84,-64,-63,-10,23,-31,-87,78,17,-33,97,64,104,37,120,-113,47,-104,-42,-82,5,-29,80)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
