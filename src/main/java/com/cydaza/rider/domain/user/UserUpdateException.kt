/*
 * Throwable subclass that carries the UserError it is constructed with.
 */
package com.cydaza.rider.domain.user

import app.user3.UserError

class UserUpdateException(private val error: UserError): Throwable()
