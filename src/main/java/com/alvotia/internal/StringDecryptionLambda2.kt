/*
 * Returns a String decrypted from an embedded 64-byte array on every invoke. The first 16 bytes
 * are the key, the other 48 the payload, and CipherEngine also receives a table built by
 * ByteTableFactory. The object holds no fields, so each call builds the table, decrypts and wipes
 * it again.
 */
package com.alvotia.internal

internal object StringDecryptionLambda2 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-58).toByte(), (14).toByte(), (110).toByte(), (26).toByte(), (-61).toByte(), (-73).toByte(), (-88).toByte(), (-105).toByte(), (-109).toByte(), (31).toByte(), (-80).toByte(), (111).toByte(), (71).toByte(), (-71).toByte(), (-68).toByte(), (17).toByte(), (53).toByte(), (-50).toByte(), (-11).toByte(), (-111).toByte(), (1).toByte(), (56).toByte(),
                (-33).toByte(), (42).toByte(), (16).toByte(), (-33).toByte(), (123).toByte(), (-75).toByte(), (81).toByte(), (18).toByte(), (29).toByte(), (-73).toByte(), (-124).toByte(), (127).toByte(), (38).toByte(), (-67).toByte(), (-60).toByte(), (-25).toByte(), (-1).toByte(), (90).toByte(), (-25).toByte(), (35).toByte(), (-98).toByte(), (23).toByte(), (-75).toByte(), (85).toByte(), (23).toByte(), (-73).toByte(), (-108).toByte(), (-13).toByte(), (76).toByte(), (-102).toByte(), (-54).toByte(), (71).toByte(), (13).toByte(), (83).toByte(), (-24).toByte(), (-17).toByte(), (-121).toByte(), (47).toByte(), (61).toByte(), (7).toByte(), (-49).toByte(), (5).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        // For 64 bytes this is the range 16 to 63, so the payload is 48 bytes long.
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // Leading and trailing whitespace is trimmed after UTF-8 decoding.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
