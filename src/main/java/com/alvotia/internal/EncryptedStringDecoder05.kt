/*
 * Each invocation splits its 48-byte blob into IV and ciphertext, decrypts with a key table built
 * for that call and returns the trimmed UTF-8 text.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder05 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(-17,-79,-106,-48,42,119,76,-126,-29,103,102,-19,-6,114,45,-14,12,40,71,-79,-67,-59,26,65,40,-26,-37,0,-12,-6,-7,25,22,116,-84,-46,-100,-25,109,-88,53,14,-115,-53,61,-64,127,53)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,48)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        // Runs after decrypt, once the plaintext no longer depends on the key table.
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
