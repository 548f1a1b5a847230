package com.alvotia.internal

internal data class NamedValue2(val name: String, val payload: DeviceProperties) {
    /**
     * Uses Any's toString, so name and payload are not printed.
     */
    override fun toString(): String = super.toString()
}
