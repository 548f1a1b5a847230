package com.cydaza.rider.domain.form

/**
 * Wraps a FormError so it can be thrown; no message is set.
 */
class FormException(
    val error: FormError
) : Throwable()
