/*
 * Defines a closed set of four value types, each carrying a string from LazyStringCatalog, and a
 * parser that maps text back to the matching object.
 */
package com.alvotia.internal

import java.util.Locale

internal sealed class ValueType(val value: String) {

    internal object ValueTypeAlpha : ValueType(value = LazyStringCatalog.alphaTypeValue())

    internal object ValueTypeBeta : ValueType(value = LazyStringCatalog.betaTypeValue())

    internal object ValueTypeGamma : ValueType(value = LazyStringCatalog.gammaTypeValue())

    internal object ValueTypeDelta : ValueType(value = LazyStringCatalog.deltaTypeValue())

    private object ValueTypeListProvider : () -> List<ValueType> {

        override fun invoke(): List<ValueType> {
            return listOf(
                ValueTypeAlpha,
                ValueTypeBeta,
                ValueTypeGamma,
                ValueTypeDelta
            )
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Built on first access from ValueTypeListProvider, in declaration order.
         */
        private val allTypes: List<ValueType> by lazy(ValueTypeListProvider)
    }

    internal object ValueTypeParser {
        /**
         * Input is lowercased with Locale.US, so matching is case-insensitive only when the
         * catalog value itself is lowercase; an uppercase catalog value could never match.
         * Branches are checked in order, and unknown text throws IllegalArgumentException naming
         * the input.
         */
        fun parse(value: String): ValueType = when (value.lowercase(Locale.US)) {
            LazyStringCatalog.alphaTypeValue() -> ValueTypeAlpha
            LazyStringCatalog.betaTypeValue() -> ValueTypeBeta
            LazyStringCatalog.gammaTypeValue() -> ValueTypeGamma
            LazyStringCatalog.deltaTypeValue() -> ValueTypeDelta
            else -> throw IllegalArgumentException(
                "Invalid value: $value"
            )
        }
    }
}
