/*
 * Decrypts a fixed 48-byte array into a String whenever it is invoked. Bytes 0 to 15 are the key
 * and bytes 16 to 47 the payload, and a table from ByteTableFactory is passed to CipherEngine
 * alongside them. Each call repeats the whole process.
 */
package com.alvotia.internal

internal object StringDecryptionLambda4 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-123).toByte(), (127).toByte(), (46).toByte(), (-125).toByte(), (-28).toByte(), (-27).toByte(), (55).toByte(), (114).toByte(), (-97).toByte(), (-66).toByte(), (18).toByte(), (-15).toByte(), (-85).toByte(), (64).toByte(), (-5).toByte(), (117).toByte(), (-81).toByte(), (-80).toByte(), (43).toByte(), (126).toByte(), (-34).toByte(), (-73).toByte(), (-125).toByte(), (-30).toByte(),
                (77).toByte(), (117).toByte(), (-19).toByte(), (114).toByte(), (63).toByte(), (54).toByte(), (6).toByte(), (-23).toByte(), (111).toByte(), (63).toByte(), (-77).toByte(), (81).toByte(), (-21).toByte(), (-33).toByte(), (-42).toByte(), (122).toByte(), (105).toByte(), (7).toByte(), (117).toByte(), (-80).toByte(),
                (-28).toByte(), (-99).toByte(), (-57).toByte(), (48).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        // Taking 48 bytes minus the 16 key bytes leaves a 32-byte payload.
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // The bytes become text as UTF-8, then surrounding whitespace is removed.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
