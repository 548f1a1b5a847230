/*
 * Invoking the object decrypts its 32-byte blob and returns the trimmed UTF-8 result typed as Any.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder13 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(-16,-24,65,-72,2,-94,99,114,84,6,-62,104,44,19,-67,-102,-79,-95,-24,114,103,-66,110,54,-13,-25,-78,59,105,43,-60,19)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        // The wipe follows decrypt, so the key table is released once the plaintext exists.
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
