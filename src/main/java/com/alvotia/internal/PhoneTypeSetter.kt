package com.alvotia.internal

/** Sets [ConfigPayloadHolder.fifthField] to the captured value. */
internal class PhoneTypeSetter(private val value: Int?) : (ConfigPayloadHolder) -> Unit {
    /**
     * A null value is written as is, clearing any earlier fifthField.
     */
    override fun invoke(holder: ConfigPayloadHolder) { holder.fifthField = value }
}
