package com.alvotia.internal

/**
 * A collected value under its signal name; [metadata] writes it into the payload holder.
 */
internal class NamedValue<T>(
    private val name: String,
    private val value: T,
    private val metadata: (ConfigPayloadHolder) -> Unit,
) : PropertyBinding2<T> {
    override fun getValue(): T = value

    override fun getName(): String = name

    override fun applyTo(configPayloadHolder: ConfigPayloadHolder) = metadata(configPayloadHolder)
}
