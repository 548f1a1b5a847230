package com.alvotia.internal

/**
 * Where the app stands for the SDK: Primary while no activity is resumed (background), Secondary
 * while one is (foreground). ForegroundTracker holds the current one; LevelResolver also answers
 * Secondary for a foreground process importance.
 */
sealed class Endpoint {
    object Primary : Endpoint()

    object Secondary : Endpoint()
}
