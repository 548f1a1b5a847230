/*
 * Recovers a string from a 48-byte constant whenever the object is called. The leading 16 bytes
 * key a CipherEngine built over a fresh table, the other 32 are decrypted, the table is wiped, and
 * the result is decoded and trimmed.
 */
package com.alvotia.internal

internal object DecryptedStringProvider05 : () -> String by {
    val bytes = ByteArray(48)
    bytes[0] = -90
    bytes[1] = -102
    bytes[2] = -114
    bytes[3] = 62
    bytes[4] = -41
    bytes[5] = -49
    bytes[6] = 88
    bytes[7] = -61
    bytes[8] = 113
    bytes[9] = 9
    bytes[10] = -91
    bytes[11] = -20
    bytes[12] = -109
    bytes[13] = 78
    bytes[14] = -110
    bytes[15] = 49
    bytes[16] = -63
    bytes[17] = 85
    bytes[18] = -111
    bytes[19] = 68
    bytes[20] = 31
    bytes[21] = 29
    bytes[22] = -60
    bytes[23] = 80
    bytes[24] = 42
    bytes[25] = 43
    bytes[26] = -15
    bytes[27] = 15
    bytes[28] = -78
    bytes[29] = -92
    bytes[30] = 105
    bytes[31] = 115
    bytes[32] = -61
    bytes[33] = -11
    bytes[34] = 100
    bytes[35] = -15
    bytes[36] = -69
    bytes[37] = -37
    bytes[38] = 37
    bytes[39] = -43
    bytes[40] = 49
    bytes[41] = 40
    bytes[42] = -69
    bytes[43] = 54
    bytes[44] = -56
    bytes[45] = -118
    bytes[46] = -40
    bytes[47] = -66
    val table = ByteTableFactory.buildShortTableA()
    /**
     * The split at index 16 gives a 16-byte key and a 32-byte ciphertext; both ranges exclude
     * their end index.
     */
    val key = bytes.copyOfRange(0, 16)
    val data = bytes.copyOfRange(16, 48)
    val result = CipherEngine(table.bytes, key, null).decrypt(data)
    table.wipe()
    /**
     * Bytes that are not valid UTF-8 become the replacement character rather than raising an
     * error, and whitespace at both ends is then removed.
     */
    String(result, Charsets.UTF_8).trim()
}
