package com.cydaza.rider.domain.user

/**
 * The error is private, so code outside this class cannot read it.
 */
class UserUpdateException(private val error: UserError): Throwable()
