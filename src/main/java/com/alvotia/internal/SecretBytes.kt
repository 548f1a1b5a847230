/*
 * Holds a byte array with equality and hashing based on its contents, and can overwrite those
 * bytes with zeros in place.
 */
package com.alvotia.internal

internal class SecretBytes(
    /**
    * Contiene el secreto.
    */
    @JvmField
    val bytes: ByteArray,
) {
    /**
     * Elimina el secreto
     */
    fun wipe() {
        // Zeroing changes both hashCode and equality, since each reads the current contents.
        bytes.fill(0x0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SecretBytes
        return bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }

}
