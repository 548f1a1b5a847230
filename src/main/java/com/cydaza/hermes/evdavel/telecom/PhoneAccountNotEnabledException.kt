/*
 * Exception for a disabled phone account; its message begins with the given name.
 */
package com.cydaza.hermes.evdavel.telecom

internal class PhoneAccountNotEnabledException(name: String) : Exception("$name Phone Account Not Enabled")
