/*
 * Decrypts one embedded byte array into a trimmed string on each call, building a fresh key handle
 * and wiping it only after the string exists.
 */
package com.alvotia.internal

internal object DecryptedStringEight4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(10, 14, -37, -69, -33, 67, -41, -106, -121, 1, 51,
        -33, -117, -5, -121, -2, -51, 9, 42, 6, -34, -63, -67, -118, 120, 116, -51, -61, -61, 90,
        -41, -37, 14, -3, 103, -34, 18, 39, 96, -45, -110, -86, 101, 74, -50, -63, -9, 76)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    // The first 16 bytes are the IV; bytes 16 to 47 (32 bytes) are the ciphertext, so the two
    // slices never overlap.
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 48)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
