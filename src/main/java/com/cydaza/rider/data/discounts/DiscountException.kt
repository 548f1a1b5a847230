/*
 * Exception carrying a message plus the violated discount constraint string.
 */
package com.cydaza.rider.data.discounts

class DiscountException(message: String, val constraint: String) : Exception(message)
