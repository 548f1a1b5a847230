package com.alvotia.internal

data class ProfileInfo(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val code: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val city: String? = null
) {
    /**
     * The default object toString means none of these profile fields are printed.
     */
    override fun toString(): String = super.toString()
}
