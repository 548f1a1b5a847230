/*
 * Turns one embedded 48-byte blob into a trimmed UTF-8 string on every call, using a key table
 * that is built and then wiped within that call.
 */
package com.alvotia.internal

internal object EncryptedStringDecoder01 : () -> Any {

    override fun invoke(): Any {
        
        val blob = byteArrayOf(41,121,-38,28,57,-62,10,81,-64,-36,125,104,-47,-20,46,-65,-7,-124,11,-65,-61,-73,72,108,-76,-7,-75,76,19,48,84,-66,51,58,4,-30,116,93,-26,-119,-34,96,22,55,11,35,-80,-99)
        val k=ByteTableFactory.buildShortTableA()
        // copyOfRange excludes its end index, so bytes 0 to 15 form the IV.
        val iv=blob.copyOfRange(0,16)
        val ct=blob.copyOfRange(16,48)
        val plain=CipherEngine(k.bytes,iv,null).decrypt(ct)
        k.wipe()
        return String(plain,Charsets.UTF_8).trim()
    }
}
