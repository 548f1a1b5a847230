package com.alvotia.internal

/**
 * Equality and hashCode still compare all four fields; only toString differs.
 */
data class OAuthCredentials(
    val clientId: String,
    val clientSecret: String,
    val scope: String?,
    val redirectUri: String?,
) {
    // Identity-based string; the fields are not listed.
    override fun toString(): String = super.toString()
}
