/*
 * Returns a String decrypted from a 48-byte embedded array each time it is invoked. Bytes 0 to 15
 * form the key, bytes 16 to 47 the 32-byte payload, and CipherEngine also takes a table from
 * ByteTableFactory. No state is kept, so every call rebuilds the table and decrypts again.
 */
package com.alvotia.internal

internal object StringDecryptionLambda18 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (85).toByte(), (-95).toByte(), (120).toByte(), (-22).toByte(), (-59).toByte(), (-20).toByte(), (62).toByte(),
                (-78).toByte(), (-1).toByte(), (-15).toByte(), (-54).toByte(), (-51).toByte(), (111).toByte(), (36).toByte(),
                (-101).toByte(), (74).toByte(), (-33).toByte(), (13).toByte(), (107).toByte(), (10).toByte(), (-47).toByte(),
                (101).toByte(), (120).toByte(), (115).toByte(), (35).toByte(), (110).toByte(), (112).toByte(), (-30).toByte(),
                (-56).toByte(), (-101).toByte(), (-35).toByte(), (-105).toByte(), (-114).toByte(), (-95).toByte(), (-71).toByte(),
                (42).toByte(), (103).toByte(), (41).toByte(), (-56).toByte(), (-17).toByte(), (57).toByte(), (-13).toByte(),
                (88).toByte(), (-98).toByte(), (-59).toByte(), (93).toByte(), (-106).toByte(), (-75).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // The output is decoded as UTF-8 and stripped of leading and trailing whitespace.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
