/*
 * Checks an EditText's current text, either for being non-empty or for being non-empty and
 * matching Android's email pattern.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.util.Patterns
import android.widget.EditText

fun EditText.isValidEmail(): Boolean = this.text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this.text).matches()

fun EditText.isNotEmpty(): Boolean = this.text.isNotEmpty()
