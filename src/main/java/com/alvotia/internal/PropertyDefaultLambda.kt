/*
 * Singleton no-argument function that returns LazyStringCatalog.propertyDefault() on each call.
 */
package com.alvotia.internal

internal object PropertyDefaultLambda : () -> Any? {

    override fun invoke() =
        LazyStringCatalog.propertyDefault()
}
