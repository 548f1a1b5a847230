package com.zenratro.metadata.entities

import androidx.annotation.Keep
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Class containing the hash/mac functions for calculating the integrity chunk.
 */
class IntegrityCalculation {

    @Keep
    companion object {

        /**
         * Creates a hash of the given input.
         * @param input The bytes to be hashed.
         * @param algorithm Hash algorithm.
         * @return The hashed input.
         */
        @JvmStatic
        fun hashString(input: ByteArray, algorithm: String) = MessageDigest
            .getInstance(algorithm)
            .digest(input)

        /**
         * Generate a Message Authentication Code (MAC).
         * @param key The MAC key.
         * @param data The MAC input data.
         * @param algorithm MAC algorithm.
         * @return The generated MAC.
         */
        @JvmStatic
        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
        fun generateMac(key: ByteArray, data: ByteArray, algorithm: String) = Mac
            .getInstance(algorithm)
            .apply { init(SecretKeySpec(key, algorithm)) }
            .doFinal(data)
    }
}
