/*
 * Returns a trimmed UTF-8 string recovered by CipherEngine from a constant 32-byte block. Nothing
 * is cached, so every invoke() repeats the array fill, the table build, the decryption and the
 * wipe.
 */
package com.alvotia.internal

internal object DecryptedStringProvider02 : () -> String by {
    val bytes = ByteArray(32)
    bytes[0] = -120
    bytes[1] = -29
    bytes[2] = -38
    bytes[3] = 54
    bytes[4] = 85
    bytes[5] = -84
    bytes[6] = -111
    bytes[7] = -112
    bytes[8] = -51
    bytes[9] = 1
    bytes[10] = -37
    bytes[11] = 49
    bytes[12] = 73
    bytes[13] = 25
    bytes[14] = 51
    bytes[15] = 76
    bytes[16] = -112
    bytes[17] = 27
    bytes[18] = -31
    bytes[19] = -95
    bytes[20] = -64
    bytes[21] = -3
    bytes[22] = -16
    bytes[23] = -9
    bytes[24] = -124
    bytes[25] = -72
    bytes[26] = 75
    bytes[27] = -73
    bytes[28] = -100
    bytes[29] = -31
    bytes[30] = -109
    bytes[31] = 78
    val table = ByteTableFactory.buildShortTableA()
    /**
     * The block splits in half: the first 16 bytes become the key and indices 16 through 31 the
     * 16-byte payload.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 32)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    String(result, Charsets.UTF_8).trim()
}
