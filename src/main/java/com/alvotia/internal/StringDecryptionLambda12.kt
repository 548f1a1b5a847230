/*
 * Decrypts a fixed 32-byte array into a String each time it is invoked. Bytes 0 to 15 serve as the
 * key and bytes 16 to 31 as the payload, and CipherEngine also receives a table built by
 * ByteTableFactory.
 */
package com.alvotia.internal

internal object StringDecryptionLambda12 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-24).toByte(), (-30).toByte(), (-75).toByte(), (124).toByte(), (15).toByte(), (21).toByte(), (-119).toByte(), (126).toByte(), (71).toByte(), (17).toByte(),
                (-22).toByte(), (-34).toByte(), (93).toByte(), (-71).toByte(), (53).toByte(), (-126).toByte(), (96).toByte(),
                (-90).toByte(), (20).toByte(), (30).toByte(), (2).toByte(), (-22).toByte(), (-110).toByte(), (-126).toByte(),
                (-79).toByte(), (-111).toByte(), (-110).toByte(), (-100).toByte(), (61).toByte(), (-95).toByte(), (-86).toByte(),
                (44).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // The table is wiped only once decrypt has finished with the array handed to the engine.
        shortTable.wipe()
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
