/*
 * Plain Exception subtype with no message or cause, recognised only by its type.
 */
package com.cydaza.rider.domain.journey.usecase.exception

class NoLocationException : Exception()
