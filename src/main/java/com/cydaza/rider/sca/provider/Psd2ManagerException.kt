/*
 * Plain exception subclass whose only content is an optional message passed to Exception.
 */
package com.cydaza.rider.sca.provider

class Psd2ManagerException(message: String? = null) : Exception(message)
