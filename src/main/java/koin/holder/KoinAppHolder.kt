/*
 * Holds the started Koin container globally; get throws IllegalStateException until application is
 * assigned.
 */
package koin.holder

import org.koin.core.Koin as a_2

object KoinAppHolder : KoinAppProvider {

    @JvmField
    var application: a_2? = null

    override fun get(): a_2 = checkNotNull(application) {
        "KoinApplication has not been started"
    }
}
