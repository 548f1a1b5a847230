/*
 * Handles ValueWrapper events by posting work through SdkContext.tryPost. The posted work stores
 * the clock's current timestamp in Prefs under SdkContext.versionKey.
 */
package com.alvotia.internal

import com.alvotia.internal.report.SdkContext

internal class TimestampEventHandler(private val context: SdkContext) :
    (ValueWrapper) -> Unit {

    override fun invoke(event: ValueWrapper) {
        handleEvent(event)
    }

    fun handleEvent(event: ValueWrapper) {
        context.tryPost {
            recordTimestamp(event, context)
        }
    }

    private companion object {
        fun recordTimestamp(event: ValueWrapper, sdkContext: SdkContext) {
            // Any delegate other than Level2.Medium writes nothing.
            if (event.delegate == Level2.Medium) {
                val currentTimestamp = sdkContext.clock.currentTimestamp()
                Prefs.write(SdkContext.versionKey, currentTimestamp)
            }
        }
    }
}
