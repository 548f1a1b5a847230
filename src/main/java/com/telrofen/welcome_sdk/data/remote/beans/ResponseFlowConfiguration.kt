package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.Modules

// Rolling counters updated on every lookup
private var phase = 1
private var lastPhase = 0

fun finishGptValue(configuration: ResponseFlowConfiguration): String? {
    phase = (lastPhase + 111) % 128
    lastPhase = (phase + 5) % 128
    val module = configuration.modules
        .firstOrNull { module -> module.name == Modules.FINISH_GPT.name }
    if (module != null) {
        // A FINISH_GPT module whose configuration is another subtype makes this cast throw
        // ClassCastException.
        val finishGptConfig = (module.configuration as ModuleConfiguration.FinishGPTConfiguration).cameraOrientation()
        val next = phase + 107
        lastPhase = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return finishGptConfig
    }
    // Null means the flow has no FINISH_GPT module.
    return null
}

/**
 * The flow the server configured for the session: its modules, in order, with their settings.
 */
class ResponseFlowConfiguration(val modules: List<Module>)
