/*
 * Builds, on first use, a Json instance that ignores unknown keys and uses an empty serializers
 * module.
 */
package com.telrofen.welcome_sdk.commons.utils

import kotlinx.serialization.json.Json as b_2
import kotlinx.serialization.modules.SerializersModule as d_2

internal class JsonProvider {

    private val json: b_2 by lazy {
        b_2 {
            // Reading module here works even though it is declared later, because this block only
            // runs on first access, after construction.
            serializersModule = module
            ignoreUnknownKeys = true
        }
    }

    private val module: d_2 by lazy {
        d_2 { }
    }
}
