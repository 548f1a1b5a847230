/*
 * Decrypts byte arrays or streams with AES in CBC mode, using a key derived from a password and
 * salt through PBKDF2. The key and both ciphers are built lazily on first use and then reused for
 * the life of the instance, so the costly key derivation runs once.
 */
package app.crypto2

import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

internal class AesCipher(
        private val password: String,
        private val salt: ByteArray = DEFAULT_SALT
) {

    /**
     * PBKDF2 runs 100 iterations and yields 128 bits, that is a 16-byte AES key, which is wrapped
     * as an AES SecretKeySpec.
     */
    private val key by lazy {
        val keyFactory = SecretKeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
        val keySpec = PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_LENGTH)
        val key = keyFactory.generateSecret(keySpec)
        SecretKeySpec(key.encoded, SPEC_ALGORITHM)
    }

    private val encryptor by lazy {
        val cipher: Cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(IV))
        cipher
    }

    /**
     * The same Cipher is kept for every call; doFinal returns it to its initialised state, so each
     * decrypt starts again from the fixed IV.
     */
    private val decryptor by lazy {
        val cipher: Cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(IV))
        cipher
    }

    /**
     * The whole decrypted stream is read into memory before a single write; use closes the cipher
     * stream and with it the input, while the output stream is left open.
     */
    fun decryptStream(input: InputStream, outputStream: OutputStream) {
        CipherInputStream(input, decryptor).use {
            outputStream.write(it.readBytes())
        }
    }

    /**
     * Input must be a whole number of 16-byte blocks ending in valid PKCS5 padding, otherwise
     * doFinal throws.
     */
    fun decrypt(input: ByteArray): ByteArray = decryptor.doFinal(input)

    companion object {
        private const val ITERATIONS = 100
        private const val KEY_LENGTH = 128
        private val IV = byteArrayOf(70, 147.toByte(), 55, 188.toByte(), 172.toByte(), 12, 196.toByte(), 87, 133.toByte(), 131.toByte(), 133.toByte(), 86, 163.toByte(), 230.toByte(), 133.toByte(), 230.toByte())
        private val DEFAULT_SALT = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        private const val KEY_FACTORY_ALGORITHM = "PBKDF2WithHmacSHA1"
        private const val CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding"
        private const val SPEC_ALGORITHM = "AES"
    }
}
