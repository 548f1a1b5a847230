package com.telrofen.welcome_sdk.modules.exceptions

import androidx.annotation.Keep

/**
 * Thrown when the modules of a flow are put together in an order or a combination the flow does
 * not allow.
 */
@Keep
open class ModuleConfigurationException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
}
