package com.alvotia.internal

/**
 * Writes the fixed brand into each payload, replacing any earlier value.
 */
class BrandSetter(private val v: String) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(input: ConfigPayloadHolder) {
        input.brand = v
    }
}
