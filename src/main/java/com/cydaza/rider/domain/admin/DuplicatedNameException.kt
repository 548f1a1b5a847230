/*
 * Exception whose message is supplied by whoever raises it.
 */
package com.cydaza.rider.domain.admin

class DuplicatedNameException(message: String) : Exception(message)
