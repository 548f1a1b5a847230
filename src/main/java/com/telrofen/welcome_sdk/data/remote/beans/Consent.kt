package com.telrofen.welcome_sdk.data.remote.beans

/**
 * One consent of a combined consent: its text, its title and whether the user must give it.
 */
data class Consent(
    val content: String,
    val title: String,
    val required: Boolean
)
