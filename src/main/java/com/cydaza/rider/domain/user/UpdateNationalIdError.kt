package com.cydaza.rider.domain.user

/**
 * A national id the server refused, with the server's message for it.
 */
class UpdateNationalIdError(val errorMessageRes: String) : Exception(errorMessageRes)
