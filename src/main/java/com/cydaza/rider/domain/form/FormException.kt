/*
 * Carries a form validation result, imported under the alias FormError, as a throwable error.
 */
package com.cydaza.rider.domain.form

import app.form.ValidationResult as FormError

class FormException(
    val error: FormError
) : Throwable()
