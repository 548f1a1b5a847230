/*
 * Lets implementers expose a Koin container, from which dependencies can be resolved.
 */
package di.koin

import org.koin.core.Koin as a_2

interface KoinHolder {
    val koin: a_2
}
