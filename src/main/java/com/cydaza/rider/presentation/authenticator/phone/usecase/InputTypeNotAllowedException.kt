/*
 * Declares an unchecked exception whose optional message defaults to null.
 */
package com.cydaza.rider.presentation.authenticator.phone.usecase

class InputTypeNotAllowedException(message: String? = null) : RuntimeException(message)
