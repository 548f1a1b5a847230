package koin.holder

import mu0.a_2

/**
 * Functional interface, so a lambda can stand in for KoinAppHolder.
 */
fun interface KoinAppProvider {

    fun get(): a_2
}
