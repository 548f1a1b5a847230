package com.solvidor.clientcore.core.api

/**
 * Enum for the different levels of logging.
 */
enum class LoggingLevel(val sev: String) {
    /**
     * Each sev string equals its constant's name; for example, Warn.sev is "Warn".
     */
    Verbose("Verbose"),

    Debug("Debug"),

    Info("Info"),

    Warn("Warn"),

    Error("Error"),

    Assert("Assert")
}
