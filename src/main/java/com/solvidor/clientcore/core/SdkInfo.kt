package com.solvidor.clientcore.core

import com.solvidor.clientcore.BuildKonfig

/**
 * The SDK's version, as put in the User-Agent and in log lines.
 */
object SdkInfo {
    val version: String = BuildKonfig.releaseVersion
}
