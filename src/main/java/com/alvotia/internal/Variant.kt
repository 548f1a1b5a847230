/*
 * A closed set of two named variants. allVariants lists them primary first and is built on first
 * access.
 */
package com.alvotia.internal

internal sealed class Variant(val name: String) {
    object PrimaryVariant : Variant(LazyStringCatalog.primaryVariantName)

    object SecondaryVariant : Variant(LazyStringCatalog.secondaryVariantName)

    companion object {
        val allVariants: List<Variant> by lazy {
            listOf(PrimaryVariant, SecondaryVariant)
        }
    }
}
