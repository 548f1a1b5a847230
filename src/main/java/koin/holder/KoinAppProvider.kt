/*
 * Supplies the Koin container; as a fun interface it accepts a lambda.
 */
package koin.holder

import org.koin.core.Koin as a_2

fun interface KoinAppProvider {

    fun get(): a_2
}
