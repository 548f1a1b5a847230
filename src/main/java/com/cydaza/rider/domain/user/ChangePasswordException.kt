/*
 * Declares a Throwable with no message or cause, for password change errors.
 */
package com.cydaza.rider.domain.user

class ChangePasswordException : Throwable()
