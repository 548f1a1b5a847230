package com.solvidor.clientcore

/**
 * Build constants of the client core: the release version it reports as SDK_version.
 */
object BuildKonfig {
    const val releaseVersion: String = "1.0.0"
}
