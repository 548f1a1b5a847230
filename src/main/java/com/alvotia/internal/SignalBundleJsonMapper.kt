package com.alvotia.internal

/**
 * Adapts ConfigJsonWriter.toJson to a function type, and its result may be null.
 */
internal object SignalBundleJsonMapper : (SignalBundle) -> Any? {
    override fun invoke(input: SignalBundle): Any? = ConfigJsonWriter.toJson(input)
}
