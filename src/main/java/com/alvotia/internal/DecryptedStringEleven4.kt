/*
 * Decrypts a fixed 32-byte array on each call: a 16-byte IV prefix, 16 ciphertext bytes, a fresh
 * key handle, then trimming and wiping.
 */
package com.alvotia.internal

internal object DecryptedStringEleven4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-49, 47, 19, 52, -102, -89, 79, -84, -31, 9, -120,
        37, 5, -32, -56, 53, -55, 14, 35, -21, 7, 44, -44, -9, 51, 91, 42, -50, -74, 39, -125, 114)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
