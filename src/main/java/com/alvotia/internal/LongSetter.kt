/*
 * Function that writes its fixed nullable Long into a holder's startTimeMs.
 */
package com.alvotia.internal

internal class LongSetter(private val value: Long?) : (ConfigPayloadHolder) -> Unit {
    override fun invoke(settings: ConfigPayloadHolder) {
        settings.startTimeMs = value
    }
}
