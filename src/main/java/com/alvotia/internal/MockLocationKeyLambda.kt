/*
 * Supplies the string held in LazyStringCatalog.mockLocationKey each time it is invoked.
 */
package com.alvotia.internal

internal object MockLocationKeyLambda : () -> String {
    override fun invoke() =
        LazyStringCatalog.mockLocationKey.value
}
