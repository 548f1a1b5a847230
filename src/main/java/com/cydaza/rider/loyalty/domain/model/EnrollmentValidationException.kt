/*
 * Wraps an EnrollmentFailure and reuses its message, so callers can read either the failure itself
 * or the usual exception message.
 */
package com.cydaza.rider.loyalty.domain.model

import unnamed.EnrollmentFailure

class EnrollmentValidationException(val failure: EnrollmentFailure) : Exception(failure.message)
