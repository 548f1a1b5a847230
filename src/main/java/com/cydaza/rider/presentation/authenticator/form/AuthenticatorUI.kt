package com.cydaza.rider.presentation.authenticator.form

import app.imageloader.TextWrapper
import auth2.FormField

/**
 * What the authenticator form shows: its title, its fields, the legal text under them (null for
 * none) and an optional second button.
 */
data class AuthenticatorUI(
    val title: TextWrapper,
    val fields: List<AuthenticatorUIField>,
    val legalText: CharSequence? = null,
    val secondaryAction: AuthenticatorSecondaryAction? = null
)

/**
 * One input of the form; value prefills it.
 */
data class AuthenticatorUIField(
    val key: FormField,
    val label: TextWrapper,
    val type: AuthenticatorFieldType,
    val value: String? = null
)

/**
 * The keyboard a field asks for.
 */
sealed class AuthenticatorFieldType {
    object TextInputType : AuthenticatorFieldType()
    object EmailInputType : AuthenticatorFieldType()
}

data class AuthenticatorSecondaryAction(
    val text: TextWrapper,
    val action: () -> Unit
)
