/*
 * Produces trimmed text from a 32-byte embedded blob on each call, and the key table lasts only
 * until decryption returns.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder18 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(-42,26,-111,45,9,74,42,83,-66,-90,101,124,1,18,30,-97,-30,22,-48,9,-79,-112,-115,91,-108,-103,-2,-44,110,-81,-82,-81)
        val k=ByteTableFactory.buildShortTableA()
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,32)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        // The decrypted bytes are read as UTF-8 before whitespace is trimmed from both ends.
        return String(plain,Charsets.UTF_8).trim()
    }
}
