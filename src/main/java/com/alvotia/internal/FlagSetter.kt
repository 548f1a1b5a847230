/*
 * Writes the boolean fixed at construction into the holder's isEmulator field each time it is
 * invoked.
 */
package com.alvotia.internal

class FlagSetter(
    private val enabled: Boolean,
) : Function1<ConfigPayloadHolder, Unit> {
    override fun invoke(holder: ConfigPayloadHolder) {
        holder.isEmulator = enabled
    }
}
