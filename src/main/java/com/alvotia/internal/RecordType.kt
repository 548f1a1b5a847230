/*
 * Closed set of record kinds, each carrying a byte code. The TYPES list of them is built lazily,
 * once, by RecordTypesLambda.
 */
package com.alvotia.internal

internal sealed class RecordType(val code: Byte) {

    internal object RecordTypeZero : RecordType(0)

    internal object RecordTypeOne : RecordType(1)

    internal object RecordTypeTwo : RecordType(2)

    internal object RecordTypeFive : RecordType(5)

    /**
     * Code 127, the largest Byte value.
     */
    internal object RecordTypeMax : RecordType(Byte.MAX_VALUE)

    companion object {

        val TYPES by lazy(RecordTypesLambda)
    }
}
