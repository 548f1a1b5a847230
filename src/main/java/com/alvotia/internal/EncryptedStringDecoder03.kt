/*
 * Invoking the object decrypts a 32-byte blob into a trimmed string, and every call rebuilds the
 * key table from ByteTableFactory.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder03 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(9,-6,-22,-124,58,-87,-29,83,-49,-3,-46,31,117,100,-106,-21,59,-43,3,-88,-45,48,-44,-126,-100,31,-111,89,-30,94,-101,-101)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        // A 32-byte blob minus the 16-byte IV leaves 16 bytes of ciphertext.
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
