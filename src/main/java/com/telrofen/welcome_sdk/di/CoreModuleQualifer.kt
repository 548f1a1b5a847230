package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier

/**
 * Holds one shared Koin StringQualifier that marks definitions registered under the name
 * globalScope.
 */
object CoreModuleQualifer {
    val globalScope = StringQualifier("globalScope")
}
