package com.telrofen.welcome_sdk.commons.httpinterceptors

import java.security.PublicKey
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

// Keys and nonces of the end-to-end encryption handshake (E2EEInterceptor, SecurityUtils).

private const val SESSION_KEY_ALGORITHM = "AES"
private const val SESSION_KEY_BITS = 256
private const val IV_LENGTH = 12
private const val KEY_WRAP_TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"

private val secureRandom = SecureRandom()

fun randomBytes(size: Int): ByteArray {
    val bytes = ByteArray(size)
    secureRandom.nextBytes(bytes)
    return bytes
}

/** A new session key, made for every handshake. */
fun generateSecretKey(): SecretKey {
    val generator = KeyGenerator.getInstance(SESSION_KEY_ALGORITHM)
    generator.init(SESSION_KEY_BITS, secureRandom)
    return generator.generateKey()
}

fun generateIv(): ByteArray = randomBytes(IV_LENGTH)

/** The session key and IV, each encrypted with the server's public key of the handshake. */
fun encryptExchange(secretKey: SecretKey, iv: ByteArray, publicKey: PublicKey): EncryptedExchange {
    val cipher = Cipher.getInstance(KEY_WRAP_TRANSFORMATION)
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    val encryptedKey = cipher.doFinal(secretKey.encoded)
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    val encryptedIv = cipher.doFinal(iv)
    return EncryptedExchange(encryptedKey, encryptedIv)
}

/**
 * Dispatch form: args[0] is the number of random bytes wanted.
 */
fun dispatchExchange(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
    randomBytes(args[0] as Int)
