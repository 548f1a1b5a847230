/*
 * Decrypts a 64-byte constant into text whenever the object is called, and keeps the key table
 * only for that one decrypt call.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder04 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(-112,-67,-109,82,48,42,48,43,-16,-124,70,-122,-87,122,119,53,12,-56,23,-95,-69,41,13,48,-59,-93,34,-83,-60,-96,-100,79,55,-128,0,10,-90,61,-63,-39,79,34,-122,85,-72,-63,-31,127,-78,-79,-32,92,23,49,-86,30,64,78,-11,-121,-29,89,-91,8)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        // Bytes 16 to 63 give 48 bytes of ciphertext, so the IV bytes are not part of it.
        val ct=blob.copyOfRange(16,64)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
