/*
 * Decodes a 32-byte blob to trimmed text on every call, using a key table that exists only during
 * that call.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder12 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(109,17,110,50,-96,53,-26,-4,-98,-125,-35,29,1,25,83,-126,104,-30,-48,-24,-26,-107,103,-74,-76,72,-80,98,-127,-74,94,98)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        // copyOfRange(16,32) yields exactly 16 ciphertext bytes.
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
