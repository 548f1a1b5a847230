/*
 * Unchecked exception that carries only a message string and adds nothing beyond RuntimeException.
 */
package com.cydaza.rider.data.loyalty

class LoyaltyDetailsException(message: String) : RuntimeException(message)
