/*
 * Exception with an optional message; @JvmOverloads also gives Java a no-argument constructor.
 */
package com.cydaza.rider.payments.sca.psd2

class Psd2ManagerException @JvmOverloads constructor(message: String? = null) : Exception(message)
