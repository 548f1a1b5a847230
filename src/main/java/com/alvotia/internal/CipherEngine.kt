package com.alvotia.internal

/**
 * Cipher step of the SDK's hidden strings. The key tables are empty in this tree, so no string
 * is decoded: decrypt/process hand back a copy of their input.
 */
internal class CipherEngine(val key: ByteArray, val iv: ByteArray, val random: Any?) {

    /** The same engine, as some callers name its arguments. */
    constructor(tableRef: ByteArray, keyMaterial: ByteArray, sliceSize: Int?, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) :
        this(tableRef, keyMaterial, sliceSize as Any?)

    fun decrypt(input: ByteArray): ByteArray = input.copyOf()

    fun process(input: ByteArray): ByteArray = decrypt(input)
}

internal typealias AesCipher = CipherEngine

internal typealias KeyHandle = SecretBytes

internal typealias Table = SecretBytes

/** Key tables for the hidden strings; see [ByteTableFactory]. */
internal object KeyTables {
    @JvmStatic
    fun buildShortTableA(): SecretBytes = ByteTableFactory.buildShortTableA()
}

/** Hands out the key for the hidden strings; see [ByteTableFactory]. */
internal object KeyProvider {
    @JvmStatic
    fun obtain(): SecretBytes = ByteTableFactory.buildShortTableA()

    @JvmStatic
    fun obtainKey(): SecretBytes = obtain()
}

/** A derived key table; [release] clears it once the caller is done. */
internal class DerivedTable(val table: ByteArray) {
    fun release() {
        table.fill(0)
    }
}

internal fun buildDerivedTableA(): DerivedTable = DerivedTable(ByteTableFactory.buildShortTableA().bytes)

/** The charset the hidden strings are read with. */
internal val Charsets.b: java.nio.charset.Charset
    get() = Charsets.UTF_8
