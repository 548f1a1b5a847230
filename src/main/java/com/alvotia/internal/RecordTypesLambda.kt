/*
 * Returns every RecordType object in ascending code order: 0, 1, 2, 5, 127.
 */
package com.alvotia.internal

internal object RecordTypesLambda : () -> List<RecordType> {
    override fun invoke() =
        listOf<RecordType>(
            RecordType.RecordTypeZero,
            RecordType.RecordTypeOne,
            RecordType.RecordTypeTwo,
            RecordType.RecordTypeFive,
            RecordType.RecordTypeMax,
        )
}
