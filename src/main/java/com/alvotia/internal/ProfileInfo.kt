/*
 * Profile record of eleven nullable text fields, all defaulting to null, so callers can set any
 * subset by name.
 */
package com.alvotia.internal

data class ProfileInfo(
    @JvmField val id: String? = null,
    @JvmField val name: String? = null,
    @JvmField val type: String? = null,
    @JvmField val code: String? = null,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val url: String? = null,
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val address: String? = null,
    @JvmField val city: String? = null
) {
    /**
     * This uses Any's toString instead of the generated one, so output shows the class name and
     * hash code, not the field values.
     */
    override fun toString(): String = super.toString()
}
