package com.alvotia.internal

/**
 * Output is whatever PayloadJsonMapper2.toJson returns. ConfigDeserializer reads it back.
 */
internal object ConfigSerializer: (KeyValueBundle) -> Any {
    override fun invoke(bundle: KeyValueBundle): Any {
        return PayloadJsonMapper2.toJson(bundle)
    }
}
