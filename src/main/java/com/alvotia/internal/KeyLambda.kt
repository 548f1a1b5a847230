/*
 * Supplies the string held in LazyStringCatalog.providerKey each time it is invoked.
 */
package com.alvotia.internal

internal object KeyLambda : () -> String {
    override fun invoke() =
        LazyStringCatalog.providerKey.value
}
