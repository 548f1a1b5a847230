/*
 * Decodes a fixed 32-byte array into a string on each call: 16 IV bytes, 16 ciphertext bytes, a
 * newly built key, then trimming.
 */
package com.alvotia.internal

internal object DecryptedStringSixteen4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-81, 50, -123, 61, 50, 98, -40, 47, -91, -123, 23,
        -104, 36, 40, -9, 13, 49, 81, 41, 72, 100, -104, -39, 31, -111, 91, 19, -60, -81, 42, 10, 87)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        // Runs after trim, so the key handle stays intact for the whole decryption.
        keyHandle.wipe()
    }
  }
}
