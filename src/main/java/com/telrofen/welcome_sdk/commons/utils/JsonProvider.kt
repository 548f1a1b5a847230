package com.telrofen.welcome_sdk.commons.utils

import kotlinx.serialization.json.Json as b_2
import serialization.json.x_2
import xr0.d_2

internal class JsonProvider {

    private val json: b_2 by lazy {
        x_2.b(null, { builder: vr0.e_2 ->
            builder.h(module)
            builder.d(true)
        }, 1, null)
    }

    private val module: d_2 by lazy {
        xr0.e_2().h()
    }
}
