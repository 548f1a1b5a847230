/*
 * Wraps a ValidationError as an exception, reusing its message and keeping the error readable.
 */
package com.cydaza.rider.loyalty.enrollment.domain.model

import unnamed.ValidationError

class EnrollmentValidationException(val validationError: ValidationError) : Exception(validationError.message)
