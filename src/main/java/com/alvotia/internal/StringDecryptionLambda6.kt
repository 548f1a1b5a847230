/*
 * Turns 32 embedded bytes into a String on each call. Bytes 0 to 15 are the key and bytes 16 to 31
 * the payload, and CipherEngine decrypts with them and a table from ByteTableFactory before the
 * output is decoded as UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptionLambda6 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-31).toByte(), (93).toByte(), (-86).toByte(), (-78).toByte(), (126).toByte(), (119).toByte(), (76).toByte(), (-45).toByte(), (5).toByte(), (114).toByte(),
                (-77).toByte(), (-68).toByte(), (-112).toByte(), (-93).toByte(), (-43).toByte(), (66).toByte(), (-76).toByte(),
                (-72).toByte(), (77).toByte(), (-35).toByte(), (-10).toByte(), (64).toByte(), (91).toByte(), (60).toByte(),
                (30).toByte(), (-72).toByte(), (-37).toByte(), (60).toByte(), (-82).toByte(), (118).toByte(), (114).toByte(),
                (1).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // The table is wiped only after decrypt returns, which keeps the array given to the engine
        // unchanged during decryption.
        shortTable.wipe()
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
